/*
 * Shows a studio card on a map. Eight typed setters each store a value, set one bit of mDirtyFlags
 * and request a rebind. executeBindings copies and clears the bits and updates only the views
 * whose masks they hit. Bit 0x100 from invalidateAll is part of every mask, so a full invalidation
 * refreshes all views. The StudioInfo object is read but not observed, so its favorite and request
 * state refresh only when setStudio or invalidateAll runs again.
 */
package app.ui.binding2;

import databinding.ItemMapStudioBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtil;
import com.google.android.material.card.MaterialCardView;
import com.cyvator.core.StudioInfo;

public class StudioCardBinding2 extends ItemMapStudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // title_container and info_logo_image_view are found by id, into slots 7 and 8 of the 9
        // slots requested from mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.myperformanceiq.yogasix.R.id.title_container, 7);
        viewsWithIds.put(com.myperformanceiq.yogasix.R.id.info_logo_image_view, 8);
    }

    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final LinearLayout headerContainer;

    /**
     * The starting value of -1 keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the flags to 0x100.
     */
    private long mDirtyFlags = -1;

    public StudioCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private StudioCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[4]
                );
        // Throws if bindingComponent is null, because executeBindings uses its adapters for
        // loadUrl and setCompoundDrawablesTinted.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this
                .
                iconOne
                .setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.headerContainer = (LinearLayout) bindings[3];
        this.headerContainer.setTag(null);
        this.
                iconThree
                .setTag(null);
        this.
                card
                .setTag(null);
        this.
                nameView
                .setTag(null);
        this.
                priceView
                .setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setStudio( @Nullable StudioInfo Studio) {
        this.studio = Studio;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setSelected( boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setEnabled( boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setVisible( boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }
    @Override
    public void setHighlighted( boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }
    @Override
    public void setName( @Nullable String Name) {
        this.name = Name;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }
    @Override
    public void setDetail( @Nullable String Detail) {
        this.detail = Detail;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    @Override
    public void setPrice( @Nullable String Price) {
        this.price = Price;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    /**
     * @return true if the field data is obsolete when it changed,
     * or false if the change should be ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits used by the setters: visible 0x1, enabled 0x2, highlighted 0x4, selected 0x8,
        // detail 0x10, studio 0x20, name 0x40, price 0x80, with 0x100 for invalidate-all. A mask
        // such as 0x104 therefore means highlighted or everything.
        boolean visible = this.visible;
        boolean enabled = this.enabled;
        boolean highlighted = this.highlighted;
        boolean selected = this.selected;
        String detail = this.detail;
        StudioInfo studio = this.studio;
        String name = this.name;
        String price = this.price;
        Drawable favoriteDrawable = null;
        Drawable highlightedDrawable = null;
        boolean iconClickable = false;
        int favoriteTintColor = 0;

        // Example: setHighlighted(true) sets 0x4, and 0x4 & 0x104 is nonzero, so ic_treadmill is
        // loaded from priceView's context. With false, highlightedDrawable stays null and the
        // drawable is removed at the end.
        if ((dirtyFlags & 0x104L) != 0) {
            if((dirtyFlags & 0x104L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if (highlighted) {
                highlightedDrawable = AppCompatResources.getDrawable(priceView.getContext(), com.myperformanceiq.yogasix.R.drawable.ic_treadmill);
            }
        }
        // With a null studio, both flags stay false. The icon is then clickable, tinted with
        // unfavorite_icon_tint and shows ic_favorite.
        if ((dirtyFlags & 0x120L) != 0) {
            boolean studioIsRequestInProgress = false;
            boolean studioIsFavorite = false;
            if (studio != null) {
                studioIsRequestInProgress = studio.isRequestInProgress();
                studioIsFavorite = studio.isFavorite();
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(studioIsFavorite) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // the favorite icon cannot be tapped while a request is running
            iconClickable = !studioIsRequestInProgress;
            // Favorites pair icon_tint_color with ic_unfavorite; other studios pair
            // unfavorite_icon_tint with ic_favorite.
            favoriteTintColor = getColorFromResource(iconOne, studioIsFavorite ? com.myperformanceiq.yogasix.R.color.icon_tint_color : com.myperformanceiq.yogasix.R.color.unfavorite_icon_tint);
            favoriteDrawable = AppCompatResources.getDrawable(iconOne.getContext(), studioIsFavorite ? com.myperformanceiq.yogasix.R.drawable.ic_unfavorite : com.myperformanceiq.yogasix.R.drawable.ic_favorite);
        }

        if ((dirtyFlags & 0x120L) != 0) {
            this.
                    iconOne
                    .setClickable(iconClickable);
            ImageViewBindingAdapter.setImageDrawable(this.iconOne, favoriteDrawable);
            // setImageTintList needs API 21, so on older platforms the drawable keeps its own
            // colors.
            if (getBuildSdkInt() >= 21) {
                this.
                        iconOne
                        .setImageTintList(Converters.convertColorToColorStateList(favoriteTintColor));
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // enabled controls iconOne's visibility, which is independent of the clickability set
            // from the studio's request state above.
            this.
                    iconOne
                    .setVisibility(VisibilityUtil.toVisibility(enabled));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // selected alone decides whether subtitleView, the untyped view in slot 2, is shown.
            this.
                    subtitleView
                    .setVisibility(VisibilityUtil.toVisibility(selected));
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // visible alone decides whether headerContainer, the untyped view in slot 3, is shown.
            this.
                    headerContainer
                    .setVisibility(VisibilityUtil.toVisibility(visible));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The name string is passed to loadUrl as the image source for iconThree, with
            // studio_placeholder as the placeholder. Unlike the instructor images, the tenth
            // argument here is true.
            this.mBindingComponent.getImageBindingAdapters().loadUrl(iconThree, name, null, 0, com.myperformanceiq.yogasix.R.drawable.studio_placeholder, null, 0.0F, 0.0F, false, true, false, null);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // nameView shows detail, not name; name feeds only the iconThree image above.
            TextViewBindingAdapter.setText(this.
                    nameView, detail);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.
                    priceView, price);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Passes a null tint, unlike the class card, which tints its favorite drawable with
            // icon_tint_color.
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(this.priceView, null, null, highlightedDrawable, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

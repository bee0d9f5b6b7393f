/*
 * Binds a favorite card. The enabled flag picks the card style, the text colors, the checkbox's
 * checked state and its tint. The item's favorite state picks the icon drawable, and a request in
 * progress makes the icon unclickable. The count is applied as the icon's tint color, and checked
 * controls the icon's visibility. The two strings go to the title and subtitle views. The variable
 * bits are 0b1 to 0b100000, with 0b1000000 for a full rebind. The card tint goes through the
 * binding component's adapters, so a component must be supplied.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemStudioFilterBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import app.ui.binding.ViewBindings;
import com.cyvator.core.FavoriteState;
import app.ui.binding.VisibilityUtils;

public class FavoriteCardBinding extends ItemStudioFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final MaterialCardView mRoot;

    // One bit per bound variable, 0b1000000 requests a full rebind; higher bits record chosen branches.
    private long mDirtyFlags = -1;

    public FavoriteCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: index 0 is the card root and 1 to 4 are the views passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FavoriteCardBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0, (TextView) bindings[2], (CheckBox) bindings[4], (ImageView) bindings[3], (TextView) bindings[1]);
        // Throws at construction when no binding component is given, because executeBindings calls
        // getAppBindingAdapters on it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.titleView.setTag(null);
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.mRoot = (MaterialCardView) bindings[0];
        this.mRoot.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root0);
        // Sets only the full-rebind bit, which every update mask below includes.
        invalidateAll();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            // Bit 0b1000 drives the icon tint through mask 0b1001000.
            mDirtyFlags |= 0b1000;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setItem(FavoriteState item) {
        this.item = item;
        synchronized (this) {
            // Bit 0b10000 drives the icon drawable and clickability through mask 0b1010000.
            mDirtyFlags |= 0b10000;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 0b10 drives the icon's visibility, not the checkbox's checked state.
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 0b1 drives the card style, the text colors, the checkbox tint and the checkbox's
            // checked state.
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String title) {
        // The value is stored in the title field, which executeBindings writes to subtitleView
        // under bit 0b100000.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0b100000;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }

    @Override
    public void setTitle(String subtitle) {
        // The value is stored in the subtitle field, which executeBindings writes to titleView
        // under bit 0b100.
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0b100;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int cardStyle = 0;
        int titleViewandroidColorWhiteViewgetColor1 = 0;
        int checkBoxandroidColorWhiteViewgetColor2 = 0;
        Drawable iconViewViewgetContextDrawableIconViewandroidDrawableIcFavoriteIconViewViewgetContextDrawableIcFavorite = null;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        // The names cross over here: the local title holds this.subtitle, and the local subtitle
        // (below) holds this.title.
        String title = this.subtitle;
        int count = this.count;
        FavoriteState item = this.item;
        String subtitle = this.title;
        long dirtyFlagsEnabled = (dirtyFlags & 0b1000001);
        int subtitleViewselectEnabledAndroidColorBlackColorBlackInt0 = 0;
        boolean iconViewClickableboolean0 = false;
        if (dirtyFlagsEnabled != 0) {
            if (dirtyFlagsEnabled != 0) {
                if (enabled) {
                    dirtyFlags |= 0b100000000;
                    dirtyFlags |= 0b10000000000;
                    dirtyFlags |= 0b1000000000000;
                    dirtyFlags |= 0b100000000000000;
                } else {
                    dirtyFlags |= 0b10000000;
                    dirtyFlags |= 0b1000000000;
                    dirtyFlags |= 0b100000000000;
                    dirtyFlags |= 0b10000000000000;
                }
            }
            // Worked example: with enabled true, the card gets Widget_Xpo_Card_Dark and the title,
            // subtitle and checkbox tint all use color_on_dark_card. With enabled false, the card
            // gets Widget_Xpo_Card, the texts use studio_filter_text_color and the checkbox tint
            // uses light_grey_one.
            cardStyle = enabled ? R.style.Widget_Xpo_Card_Dark : R.style.Widget_Xpo_Card;
            subtitleViewselectEnabledAndroidColorBlackColorBlackInt0 = (enabled ? ViewDataBinding.getColorFromResource(this.subtitleView, R.color.color_on_dark_card) : ViewDataBinding.getColorFromResource(this.subtitleView, R.color.studio_filter_text_color));
            checkBoxandroidColorWhiteViewgetColor2 = enabled ? ViewDataBinding.getColorFromResource(this.checkBox, R.color.color_on_dark_card) : ViewDataBinding.getColorFromResource(this.checkBox, R.color.light_grey_one);
            titleViewandroidColorWhiteViewgetColor1 = enabled ? ViewDataBinding.getColorFromResource(this.titleView, R.color.color_on_dark_card) : ViewDataBinding.getColorFromResource(this.titleView, R.color.studio_filter_text_color);
        }
        long dirtyFlagsItemCountSecondclickableIconViewViewselectIconSelector = (dirtyFlags & 0b1010000);
        // This runs on an item change or a full rebind.
        if (dirtyFlagsItemCountSecondclickableIconViewViewselectIconSelector != 0) {
            boolean isRequestInProgress;
            boolean isFavorite;
            // A null item counts as not a favorite and not in progress, so the icon stays
            // clickable and shows ic_favorite.
            if (item != null) {
                isRequestInProgress = item.isRequestInProgress();
                isFavorite = item.isFavorite();
            } else {
                isRequestInProgress = false;
                isFavorite = false;
            }
            if (dirtyFlagsItemCountSecondclickableIconViewViewselectIconSelector != 0) {
                dirtyFlags |= isFavorite ? 0b10000000000000000 : 0b1000000000000000;
            }
            iconViewClickableboolean0 = !isRequestInProgress;
            // A favorite item shows ic_unfavorite, and any other item shows ic_favorite.
            iconViewViewgetContextDrawableIconViewandroidDrawableIcFavoriteIconViewViewgetContextDrawableIcFavorite = AppCompatResources.getDrawable(this.iconView.getContext(), isFavorite ? R.drawable.ic_unfavorite : R.drawable.ic_favorite);
        }
        long dirtyFlagsSubtitle = (dirtyFlags & 0b1100000);
        if ((dirtyFlags & 0b1000100) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0b1000001) != 0) {
            this.titleView.setTextColor(titleViewandroidColorWhiteViewgetColor1);
            // The checkbox's checked state follows the enabled flag. The checked variable only
            // affects the icon's visibility, further down.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, enabled);
            // The card tint is applied through the component's adapters, using the style resource
            // chosen above.
            this.mBindingComponent.getAppBindingAdapters().setCardTint(this.mRoot, cardStyle);
            this.subtitleView.setTextColor(subtitleViewselectEnabledAndroidColorBlackColorBlackInt0);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // setButtonTintList only exists from API 21, so on older versions the checkbox
                // tint is skipped.
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(checkBoxandroidColorWhiteViewgetColor2));
            }
        }
        if ((dirtyFlags & 0b1010000) != 0) {
            this.iconView.setClickable(iconViewClickableboolean0);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewViewgetContextDrawableIconViewandroidDrawableIcFavoriteIconViewViewgetContextDrawableIcFavorite);
        }
        if ((dirtyFlags & 0b1001000) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            // The count is handed over as a color int and turned into a single-color
            // ColorStateList. Below API 21 no tint is set.
            this.iconView.setImageTintList(Converters.convertColorToColorStateList(count));
        }
        if ((dirtyFlags & 0b1000010) != 0) {
            // This runs on a checked change or a full rebind.
            this.iconView.setVisibility(VisibilityUtils.toVisibility(checked));
        }
        if (dirtyFlagsSubtitle != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also drops any branch bits set by an earlier pass.
            mDirtyFlags = 0b1000000;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

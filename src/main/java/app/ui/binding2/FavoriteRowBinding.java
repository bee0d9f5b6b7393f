/*
 * Binds a filter option row: a label, a checkbox, and a favorite icon whose drawable, tint and
 * clickability come from a StudioInfo. Each setter ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the mask and updates only views whose bit, or the
 * full-refresh bit 16, is set. The StudioInfo is re-read only when it is set again or on a full
 * refresh, because it is not registered for change notifications.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemFilterOptionBinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityUtil;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.StudioInfo;

public class FavoriteRowBinding extends ItemFilterOptionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /**
     * Bits: 1 mEnabled, 2 label, 4 checked, 8 subscription, 16 full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Without an id table, mapBindings finds all four views from the layout, at slots 0 to 3.
        sViewsWithIds = null;
    }

    public FavoriteRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FavoriteRowBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.CheckBox) objects[3],
                (android.widget.ImageView) objects[2]
        );
        this.checkBox.setTag(null);
        this.favoriteIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) objects[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubscription(StudioInfo subscription) {
        // There is no updateRegistration call, so later changes inside the StudioInfo go unnoticed
        // until this setter or invalidateAll runs again.
        this.mSubscription = subscription;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        // Bit 4 drives the favorite icon's visibility through mask 20, not the checkbox.
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean selected) {
        // Bit 1 drives the checkbox's checked state through mask 17.
        this.mEnabled = selected;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.mEnabled;
        boolean checked = this.mChecked;
        String label = this.mLabel;
        StudioInfo subscription = this.mSubscription;
        boolean subscriptionFavorite = false;
        boolean subscriptionRequestInProgress = false;
        boolean favoriteIconClickable = false;
        int favoriteIconTint = 0;
        Drawable favoriteIconDrawable = null;
        // A null subscription counts as not favorite with no request in progress, giving the grey
        // tint, the ic_favorite drawable and a clickable icon.
        if ((dirtyFlags & 24L) != 0) {
            if (subscription != null) {
                subscriptionFavorite = subscription.isFavorite();
                subscriptionRequestInProgress = subscription.isRequestInProgress();
            }
            if ((dirtyFlags & 24L) != 0) {
                if (subscriptionFavorite) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }
            // Favorite picks icon_tint_color and ic_unfavorite; not favorite picks light_grey_one
            // and ic_favorite.
            favoriteIconTint = ViewDataBinding.getColorFromResource(this.favoriteIcon, subscriptionFavorite ? R.color.icon_tint_color : R.color.light_grey_one);
            if (subscriptionFavorite) {
                favoriteIconDrawable = resources.ContextDrawables.getDrawable(this.favoriteIcon.getContext(), R.drawable.ic_unfavorite);
            } else {
                favoriteIconDrawable = resources.ContextDrawables.getDrawable(this.favoriteIcon.getContext(), R.drawable.ic_favorite);
            }
            // The icon is clickable only while no request is in progress; isRequestInProgress true
            // gives false.
            favoriteIconClickable = (subscriptionRequestInProgress) ? false : true;
        }
        if ((dirtyFlags & 17L) != 0) {
            // The checkbox mirrors mEnabled, the value passed to setEnabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }
        if ((dirtyFlags & 24L) != 0) {
            this.favoriteIcon.setClickable(favoriteIconClickable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteIconDrawable);
            // setImageTintList exists from API 21, so on older builds the tint step is skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.favoriteIcon.setImageTintList(adapters.ColorConverter.toColorStateList(favoriteIconTint));
            }
        }
        if ((dirtyFlags & 20L) != 0) {
            // The icon is shown or hidden by checked, independently of the subscription.
            this.favoriteIcon.setVisibility(VisibilityUtil.toVisibility(checked));
        }
        if ((dirtyFlags & 18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing earlier bits with the full-refresh bit that every
            // mask includes.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

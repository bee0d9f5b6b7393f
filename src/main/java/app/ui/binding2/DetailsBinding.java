/*
 * Binds a search-result row: three stored values drive a title text, a badge text and the
 * visibility of a divider container. Each setter stores its value, sets one dirty bit and requests
 * a rebind. executeBindings then takes a snapshot of the bits, clears them under the lock and
 * updates only the views whose mask matches. invalidateAll sets bit 0x8, which every mask
 * includes, so a full invalidate refreshes all three views.
 */
package app.ui.binding2;

import databinding.ItemSearchResultBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityUtil;

import com.myperformanceiq.yogasix.R;

public class DetailsBinding extends ItemSearchResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by resource ID land at the slots given here in the bindings array; slots 0 to 3
     * are filled from tagged views in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.info_logo_image_view, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    private final LinearLayout mDividerContainer;

    public DetailsBinding(DataBindingComponent bindingComponent,

                          View root) {
        // Seven slots: four tagged views plus the three ID-mapped ones.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7,
                        sIncludes, sViewsWithIds));
    }

    private DetailsBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (View) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[1]

        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.titleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDividerContainer = (LinearLayout) bindings[3];
        this.mDividerContainer.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every bound view.
        invalidateAll();
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPrimaryText(String item) {
        // The value goes into secondaryText under bit 0x2, and executeBindings shows that field in
        // titleText.
        this.secondaryText = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(String item) {
        // Stored in primaryText under bit 0x4, which drives badgeText.
        this.primaryText = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean item) {
        this.isSelected = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local names swap the fields back: the secondaryText field is shown as the title and
        // the primaryText field as the badge.
        boolean selected = this.isSelected;
        String primaryText = this.secondaryText;
        String secondaryText = this.primaryText;
        int dividerContainerSelectedVisibility = 0;

        // Example: after setSelected alone the flags are 0x1, so 0x9 matches and only the divider
        // container changes; 0xa and 0xc do not match, so both texts are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {

            dividerContainerSelectedVisibility = VisibilityUtil.toVisibility(selected);
        }

        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, primaryText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mDividerContainer.setVisibility(dividerContainerSelectedVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.badgeText, secondaryText);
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
            // This is an assignment, not an OR, so other pending bits are dropped; that loses
            // nothing because 0x8 matches every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

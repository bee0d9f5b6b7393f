/*
 * Binds a HeaderItem into a two-text header row: the title text shows getStatText() and the
 * subtitle shows getCommentText(), and both texts are shown or hidden together by whether that
 * first value is non-null. Setters and observed field changes set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings takes and clears those bits in one step and updates only
 * the views whose bits are set. invalidateAll sets a bit that forces every update.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel3.HeaderItem;
import app.ui.binding.VisibilityUtil;

public class HeaderItemBinding extends ItemTextPairBinding {

    //region Data Fields
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the item was replaced, 2 the title field changed, 4 the date field changed and 8
     * a full invalidation; the starting -1 is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    //endregion

    //region Instance
    public HeaderItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three views are mapped: index 0 is the root ConstraintLayout, and indexes 1 and 2 are
        // the title and subtitle texts handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    //region Binding
    private boolean markDirty(final HeaderItem item, final int field) {
        // Field 0 is the whole-object change that data binding sends on notifyChange, so it
        // dirties every item-dependent view just as a fresh setItem does.
        if (field == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        // A change to field 310 reaches only the title path (mask 0xb), and field 311 only the
        // date path (mask 0xd).
        if (field == 310) {
            synchronized(this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        if (field == 311) {
            synchronized(this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is registered, by setItem, so any other local id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return markDirty((HeaderItem) object, fieldId);
    }

    @Override
    public void setItem(final HeaderItem item) {
        // Registering the item in slot 0 makes its later property changes arrive in onFieldChange
        // with local id 0.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean hasTitle = false;
        String itemTitle = null;
        String date;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final HeaderItem item = this.mItem;

        // 0xf covers bits 1, 2, 4 and 8; when none is set, nothing is read and both texts keep
        // their last values.
        if ((dirtyFlags & 0xfL) != 0) {
            // get bindings
            String title = null;
            String itemDate = null;
            // 0xb is bits 1, 2 and 8. For example, a change to field 310 sets bit 2 only, so this
            // block reruns but the date block below (0xd = bits 1, 4, 8) does not.
            if ((dirtyFlags & 0xbL) != 0) {
                //region item title value
                if (item != null) {
                    // read item.getTitle()
                    title = item.getStatText();
                }
                // A null item leaves title null, so the title text is cleared and both texts are
                // hidden.
                if (title != null) {
                    // read item.getTitle() != null
                    hasTitle = true;
                }
                //endregion
            }
            if ((dirtyFlags & 0xdL) != 0 && item != null) {
                //region item date value
                // read item.getDate()
                itemDate = item.getCommentText();
                //endregion
            }
            date = itemDate;
            itemTitle = title;
        } else {
            date = null;
        }

        //region Update bindings
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            this.titleText.setVisibility(VisibilityUtil.toVisibility(hasTitle));
            // The subtitle follows the title's presence, not its own text, so a header with a date
            // but no title shows neither.
            this.subtitleText.setVisibility(VisibilityUtil.toVisibility(hasTitle));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, date);
        }
        //endregion
    }
    //endregion

    //region Flow
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

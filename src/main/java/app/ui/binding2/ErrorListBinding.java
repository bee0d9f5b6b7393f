/*
 * Binds a coordinator screen that holds a progress bar, a list, an included error-retry layout and
 * an included app-bar layout. Only the progress bar is bound here, from the loading flag. The two
 * included bindings are observed as local fields, and they are executed, checked and invalidated
 * together with this binding.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;
import com.cyvator.databinding.FragmentClassesScheduleFilterBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityUtil;

import com.myperformanceiq.yogasix.R;

public class ErrorListBinding extends FragmentClassesScheduleFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Inside the view at slot 0, the error_retry_layout include fills slot 2 and the
        // appbar_action include fills slot 3; slot 4 is the id-only list.
        sIncludes.setIncludes(0, new String[] {"error_retry_layout", "appbar_action"}, new int[] {2, 3},
                new int[] {R.layout.error_retry_layout, R.layout.appbar_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 4);
    }

    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final android.widget.ProgressBar progressBar;

    public ErrorListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two included bindings watched through onFieldChange:
        // field 0 is the error binding and field 1 is the content binding.
        super(bindingComponent, root, 2
            , (ErrorRetryLayoutBinding) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ContentBinding) bindings[3]
            );
        this.setContainedBinding(emptyView);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.setContainedBinding(contentBinding);
        this.setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeErrorState(ErrorRetryLayoutBinding ErrorState, int fieldId) {
        // Only field id 0 marks the parent dirty, and any other id returns false. Bit 0x1 lies
        // outside the progress mask, so the pass it triggers only re-executes the children.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentState(ContentBinding ContentState, int fieldId) {
        // The content binding follows the same rule, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((ErrorRetryLayoutBinding) object, fieldId);
            case 1 :
                return onChangeContentState((ContentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Bit 0x4 and the full-invalidation bit 0x8 form mask 0xc. For example,
            // setLoading(true) alone leaves flags 0x4, which matches the mask and updates the
            // progress bar.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field loading
        boolean f = this.mLoading;
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBar.setVisibility(VisibilityUtil.toVisibility(f));
        }
        // The children are executed on every pass, whatever bits were set, so their own pending
        // changes are applied in the same pass as the parent.
        ViewDataBinding.executeBindingsOn(this.emptyView);
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if either child has any, even when its own flags are
        // zero.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x8, the bit inside mask 0xc, and invalidates
                // both children so the whole tree rebinds.
                this.dirtyFlags = 0x8L;
        }
        this.emptyView.invalidateAll();
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

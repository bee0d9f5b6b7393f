/*
 * Binds a FrameLayout that hosts an included error-retry layout and hands all view work to that
 * child binding. onFieldChange treats local field 0 as the child: a change with field id 0 sets
 * dirty bit 1. Invalidation and pending-binding checks cascade to the child. executeBindings only
 * clears the flags and runs the child's pending bindings.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;
import databinding.FragmentErrorContainerBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class RetryLayoutBinding extends FragmentErrorContainerBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;

    static {
        // Declares one include at position 0, whose binding lands in slot 1 of the two-slot array
        // from mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"error_retry_layout"}, new int[] {1}, new int[] {R.layout.error_retry_layout});
        sViewsWithIds = null;
    }

    /**
     * Bit 1 means the child changed and bit 2 means a full invalidation.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout mContainer;

    public RetryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RetryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included binding, which the parent class exposes as appBar.
        super(bindingComponent, root, 1
            , (ErrorRetryLayoutBinding) bindings[1]
            );
        // Links the child to this binding as its containing binding.
        setContainedBinding(this.appBar);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);

        setRootTag(root);
        // Invalidate view
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Cascading the invalidation makes the child rebuild all its views on the next pass.
        appBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRetryStateChanged((ErrorRetryLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onRetryStateChanged(ErrorRetryLayoutBinding object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1; any other id reports no change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so every pass runs the child's bindings no
            // matter which bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

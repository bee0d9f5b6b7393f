/*
 * Binds a layout whose only view is a ShimmerFrameLayout root and which has no bound variables.
 * The constructor maps that one slot, clears its tag and queues a rebind through invalidateAll.
 * executeBindings merely clears the dirty bits, and hasPendingBindings reports true while any bit
 * remains set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding2 extends EmptyLayoutBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;
    
    /**
     * Guarded by this object's monitor; invalidateAll in the constructor replaces the all-ones
     * start value with bit 0x1.
     */
    private long dirtyFlags = -1L;
    
    public ShimmerBinding2(@Nullable DataBindingComponent databindingComponent, @NonNull View view) {
        // One slot holds the shimmer root, and includes and viewsWithIds are both null.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 1,
                includes, viewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock, but no view depends on them.
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only marks the binding as pending; executeBindings clears it without
            // binding anything.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    private ShimmerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The parent receives no views, and no local fields are observed.
        super(bindingComponent, root, 0);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

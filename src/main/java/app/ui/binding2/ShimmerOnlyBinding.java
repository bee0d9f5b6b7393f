/*
 * Binds a layout that holds only a ShimmerFrameLayout root and has no variables. The constructor
 * maps the single slot, clears its tag and calls invalidateAll, which sets bit 0x1 and requests a
 * rebind. executeBindings just resets the bits, so hasPendingBindings turns false after the first
 * pass until the next invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerOnlyBinding extends BareLayoutBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;
    
    /**
     * Read and written only under this object's monitor; the constructor's invalidateAll
     * overwrites the all-ones start value with 0x1.
     */
    private long dirtyFlags = -1L;
    
    public ShimmerOnlyBinding(@Nullable DataBindingComponent databindingComponent,
            @NonNull View view) {
        // A single slot holds the shimmer root, with no includes and no id lookups.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 1,
                includes, viewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Resetting under the lock keeps hasPendingBindings consistent with this pass; no views
        // are bound.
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
            // Setting this bit makes hasPendingBindings return true until the next executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    private ShimmerOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The parent receives only the component, root and a count of zero observed local fields.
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

/*
 * Binds a layout made of a LinearLayout root and one badge ImageView, with no bound variables. The
 * constructor maps the two view slots, clears the root's tag and queues a rebind through
 * invalidateAll. executeBindings only clears the dirty bits, because no view here depends on data,
 * and hasPendingBindings reports true while any bit is still set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class BadgeBinding extends ImageOnlyBinding2 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout badgeLayout;
    /**
     * Guarded by this object's monitor; the constructor's invalidateAll call replaces this
     * all-ones start value with bit 0x1.
     */
    private long dirtyFlags = -1L;
    /**
     * Maps two view slots: slot 0 is the root layout and slot 1 is the image listed in
     * viewsWithIds under R.id.badge_image.
     */
    public BadgeBinding(@Nullable DataBindingComponent databindingComponent, @NonNull View view) {
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 2,
                includes, viewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags1 = 0;
        // The flags are read and reset under the lock, so a bit set by another thread lands either
        // in this pass or in the next; nothing is bound from them here.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    private BadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slot 1 goes to the parent as its image; the cast throws ClassCastException if that view
        // is not an ImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.badgeLayout = (LinearLayout) bindings[0];
        this.badgeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        includes = null;
        // Only views whose ids are listed here are placed in the binding array, at the slot given.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.badge_image, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

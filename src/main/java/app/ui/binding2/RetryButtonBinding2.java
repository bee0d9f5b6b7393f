/*
 * Holds the views of a page-load error row, a root LinearLayout and the retry button, and has no
 * variables to bind. The retry button is found by id and handed to ItemPageLoadErrorBinding.
 * invalidateAll sets a single flag that executeBindings clears, so hasPendingBindings becomes
 * false after the first pass.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPageLoadErrorBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class RetryButtonBinding2 extends ItemPageLoadErrorBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * retry_button is located by id into slot 1 of the 2 slots returned by mapBindings; slot 0 is
     * the root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.retry_button, 1);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts at -1 so a rebind counts as pending before the constructor's invalidateAll narrows it
     * to 0x1.
     */
    private long dirtyFlags = -1;

    public RetryButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private RetryButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can make this binding stale.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

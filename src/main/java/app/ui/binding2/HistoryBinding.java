/*
 * Binds a layout in which the root LinearLayout's visibility follows the inherited enabled flag
 * and the negative button's visibility follows the inherited checked flag. Each typed setter
 * stores its value, sets a dirty bit under the object lock and requests a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose bits are set. The constructor
 * ends with invalidateAll, so the first pass updates both views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityUtils;
import com.myperformanceiq.yogasix.R;

@SuppressWarnings({"DataFlowIssue", "UnnecessaryLocalVariable"})
public class HistoryBinding extends ChoiceBinding {

	@SuppressWarnings({"deprecation", "unused"})
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    // Puts error_title in slot 2 and history_button in slot 3 of the array that mapBindings fills.
    private final static SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_title, 2);
        sViewsWithIds.put(R.id.history_button, 3);
    }

    // Dirty bits are 1 for enabled, 2 for checked and 4 for a full invalidation; starting at -1
    // marks everything dirty.
    @SuppressWarnings({"UnusedDeclaration"})
    private long mDirtyFlags = -1;

    // UI components
    private final LinearLayout mRoot;

    public HistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Button) bindings[3], (Button) bindings[1]);

        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);

    negativeButton.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is inside both masks used by executeBindings (5 and 6), so both views are
                // refreshed.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabled(boolean expanded) {
        ((ChoiceBinding)this).enabled = expanded;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    
    @Override
    public void setChecked(boolean historyVisible) {
        this.checked = historyVisible;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        final boolean expanded = ((ChoiceBinding)this).enabled;
        final boolean historyVisible = this.checked;
        
        // Set visibility of the root
        if ((dirtyFlags & 5) != 0) {
            mRoot.setVisibility(VisibilityUtils.toVisibility(expanded));
        }
        
        // Set visibility of the negative button
        if ((dirtyFlags & 6) != 0) {
            negativeButton.setVisibility(VisibilityUtils.toVisibility(historyVisible));
        }
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds one string to a single text view, which is the mapped view at index 0. setLabel stores the
 * text, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and
 * clears both bits under the lock and writes the label when either is set. The first pass after
 * construction therefore always applies the current label, null included.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelBinding2 extends LabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // runtime
    private long dirtyFlags = -1;

    public LabelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, sIncludes, sViewsWithIds));
    }
    private LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
        // The tag was used by mapBindings to find the view and is cleared once the view is held.
        this.labelView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers are notified after the field is updated, so they read the new label.
        notifyPropertyChanged(340);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always answers false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    // View Bindings
    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // A setter that runs during the pass sets its bit again after this reset and is
            // applied on the next rebind.
            this.dirtyFlags = 0;
        }
        // book local fields
        String label = this.label;
        // view user interfaces
        if ((dirtyFlags & 0x3L) != 0)
            TextViewBindingAdapter.setText(this.labelView, label);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

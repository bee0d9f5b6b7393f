/*
 * Binds one String variable into a layout whose root view is itself the TextView that shows it.
 * setText raises bit 1 and requests a rebind; executeBindings writes the text when bit 1 or the
 * full-refresh bit 2 is set.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPerformanceHistoryLabelBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TextRowBinding extends ItemPerformanceHistoryLabelBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final android.widget.TextView valueText;
    private long dirtyFlags = -1L;

    public TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot: the root TextView at index 0, found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public void setText(java.lang.String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets no child views, since the only bound view is the root.
        super(bindingComponent, root, 0
            );
        this.valueText = (android.widget.TextView) bindings[0];
        this.valueText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // Mask 0x3 covers both a text change and the full refresh that invalidateAll raises in the
        // constructor, so the current text, even null, is written on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, text);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds a notification setting row: a checked flag drives the SwitchCompat, and a label string
 * fills the row's text view. Each setter raises bit 1 or 2 and requests a rebind. executeBindings
 * clears the flags and updates only the view whose mask matches; bit 4 from invalidateAll matches
 * both.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SwitchRowBinding extends ItemNotificationSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final android.widget.LinearLayout container;
    /**
     * The text view in slot 1; the label string itself lives in the inherited labelText field.
     */
    private final android.widget.TextView labelText2;
    private long dirtyFlags = -1L;

    public SwitchRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabelText(java.lang.String labelText) {
        this.labelText = labelText;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    private SwitchRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch in slot 2 goes to the superclass, and slots 0 and 1 are kept here, all found
        // by tag since viewsWithIds is null.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]);
        this.toggle.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText2 = (android.widget.TextView) bindings[1];
        this.labelText2.setTag(null);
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
        boolean checked = this.checked;
        java.lang.String labelText = this.labelText;
        // Mask 0x5 means a checked change or a full refresh. Example: setChecked(true) after the
        // first pass leaves the flags at 1, so only the switch is updated and the label is left as
        // it is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, checked);
        }
        // Mask 0x6 means a label change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText2, labelText);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

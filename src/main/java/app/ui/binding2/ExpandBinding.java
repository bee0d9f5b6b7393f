/*
 * Drives a single toggle button's text from a checked flag. setChecked stores the flag, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings picks the show_less or show_more string
 * resource and writes it as the button text. invalidateAll uses bit 0x2, and the mask 0x3 covers
 * both bits, so the text is written on the first pass as well as after each change.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemShowMoreBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.myperformanceiq.yogasix.R;

public class ExpandBinding extends ItemShowMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ExpandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: the root view itself is the toggle button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ExpandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the flag is not observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (Button) bindings[0]
            );
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.checked;
        // Stays null only when neither bit is set, and in that case the button is not written.
        String checkedString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The strings are read from the button's own resources. Example: checked true sets
                // the text to R.string.show_less, false sets it to R.string.show_more.
                checkedString = ((checked) ? (toggleButton.getResources().getString(R.string.show_less)) : (toggleButton.getResources().getString(R.string.show_more)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.toggleButton, checkedString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

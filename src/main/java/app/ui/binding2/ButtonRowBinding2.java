/*
 * Binds a text, a click listener and an enabled flag onto a row made of a container, a divider
 * view and a button. Each typed setter stores its value in an inherited field, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. invalidateAll sets a full-refresh bit that
 * every update mask includes, so one pass rewrites all views. The public constructor looks the
 * three views up with mapBindings and hands them to the private constructor.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemButtonBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.VisibilityUtils;

public class ButtonRowBinding2 extends ItemButtonBinding {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views; all three views
     * are found through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = null;
    }

    private final View divider;

    private final Button button;

    private final LinearLayout container;

    /**
     * Bits: 0x1 click listener, 0x2 text, 0x4 enabled, 0x8 full refresh. The field starts at -1
     * with every bit set, and the constructor's invalidateAll then replaces that value with 0x8.
     */
    private long dirtyFlags = -1L;

    public ButtonRowBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the size of the bindings array, and it covers slots 0 to 2, which the
        // private constructor reads.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The value is stored before the bit is set, so any rebind that sees the bit reads the new
        // value.
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // then sets its bit for the next pass, and the bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        boolean enabled = this.enabled;
        // 0xc is the enabled bit 0x4 plus the refresh bit 0x8. After only setEnabled, the flags
        // are 0x4: 0x4 & 0xc is nonzero, so the divider updates, while 0x4 & 0x9 and 0x4 & 0xa are
        // zero, so the listener and the text are left alone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.divider.setVisibility(VisibilityUtils.toVisibility(enabled));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.button, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings has consumed every bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, because 0x8 is in every mask used by
                // executeBindings. Any earlier bits would add nothing.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private ButtonRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared once the view is held in a field.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

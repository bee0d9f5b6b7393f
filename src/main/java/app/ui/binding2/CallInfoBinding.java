/*
 * Shows two strings in text views inside a layout that also holds a call button. Each text view's
 * visibility follows whether its string is non-null. Two setters store a string, mark a dirty bit
 * and request a rebind. executeBindings then applies the text and the visibility only for the
 * marked bits. The call button is found by its view id rather than by a tag and is passed on to
 * the superclass constructor.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemEmptyListBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.myperformanceiq.yogasix.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.VisibilityUtils;

public class CallInfoBinding extends ItemEmptyListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // The call button is located by id and lands in slot 3 of the bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.call_button, 3);
    }

    private final LinearLayout root;

    private final TextView titleText;

    private final TextView subtitleText;

    /**
     * Bits: 0x1 marks the title field, 0x2 marks the subtitle field, and 0x4 forces a full
     * refresh.
     */
    private long dirtyFlags = -1L;

    public CallInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots are the root, two text views and the call button.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String subtitle) {
        // This setter writes the subtitle field and marks bit 0x2, which executeBindings ties to
        // subtitleText.
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String title) {
        // This setter writes the title field and marks bit 0x1, which executeBindings ties to
        // titleText.
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        boolean titleJavaLangObjectNull = false;
        boolean subtitleJavaLangObjectNull = false;
        // The null checks run on every pass, but they are used only inside the masked branches
        // below.
        titleJavaLangObjectNull = (title) != (null);
        subtitleJavaLangObjectNull = (subtitle) != (null);
        // 0x5 is the title bit plus the refresh bit. With a null title, the view gets null text
        // and a visibility from toVisibility(false).
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(VisibilityUtils.toVisibility((titleJavaLangObjectNull)));
        }
        // 0x6 is the subtitle bit plus the refresh bit. A non-null subtitle yields
        // toVisibility(true).
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(VisibilityUtils.toVisibility((subtitleJavaLangObjectNull)));
        }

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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so one pass rewrites both text views.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private CallInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, and the call button from slot 3 goes to the
        // superclass.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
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

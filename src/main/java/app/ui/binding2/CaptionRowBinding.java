/*
 * Binds a row with one text view: setText stores the text, marks bit 0x1 and requests a rebind,
 * and executeBindings copies the text into the view when that bit or the full-refresh bit 0x2 is
 * set.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemStudioFilterSectionBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CaptionRowBinding extends ItemStudioFilterSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root layout; only its tag is cleared, and it receives no bound values.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // This stored bitmap has a bit for each mutable variable that affects the UI of this binding.
    // During UI update, we check if any dirty flags affect any views, and update those views accordingly.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public CaptionRowBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // There are two slots, index 0 for the root row and index 1 for its text view; nothing is
        // included or found by id alone.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                        sViewsWithIds));
    }

    private CaptionRowBinding(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Marks the full-refresh bit so the first pass writes the current text, replacing the
        // initial -1.
        this.invalidateAll();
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
        synchronized (this) {
            // Assigning 0x2 makes the next pass write the text whether or not setText has been
            // called.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setText(final String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 records the change, and BR id 344 tells property observers.
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String Text = this.text;
        // The mask 0x3 covers both the text bit and the full-refresh bit; a null Text is passed to
        // the adapter as it is.
        if ((dirtyFlags & 0x3l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, Text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds a row whose first TextView shows a SpannableString. setSpannedText stores the value under
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings writes the text when either bit is
 * pending. The second TextView, found by ID, is handed to the parent but never written here.
 */
package app.ui.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.myperformanceiq.yogasix.R;

public class SpannableTitleBinding extends ItemOpeningHoursBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title view takes slot 2; slots 0 and 1 are the tagged root and firstText.
        sViewsWithIds.put(R.id.title, 2);
    }

    /**
     * All bits are set at first, so the binding reports pending work until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mContainer;

    public SpannableTitleBinding(DataBindingComponent bindingComponent,

                                 View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3,
                        sIncludes, sViewsWithIds));
    }

    private SpannableTitleBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slot 1 becomes firstText and slot 2 becomes the ID-mapped title.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2]

        );
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        // Only firstText and the root carry binding tags; the title was matched by ID, so its tag
        // is left alone.
        this.firstText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSpannedText(SpannableString item) {
        this.spannedText = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        SpannableString spannedText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spannedText = this.spannedText;

        // Example: setSpannedText(null) gives flags 0x1, which matches 0x3, so the adapter
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, spannedText);
        }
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
            // Overwrites rather than ORs, dropping 0x1; 0x2 still passes the 0x3 check, so the
            // text is reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds a single-TextView row whose root view is the TextView itself. setText stores the string
 * under bit 0x1 and invalidateAll sets bit 0x2; executeBindings writes the text when either bit is
 * pending.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemHeaderBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelTextBinding extends ItemHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at first, so the binding counts as pending until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    private final TextView mTextView;

    public LabelTextBinding(DataBindingComponent bindingComponent,

                            View root) {
        // One slot and no ID map: the only binding is the root TextView at index 0.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1,
                        sIncludes, sViewsWithIds));
    }

    private LabelTextBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The parent receives no view references, so the TextView is held here in a private field.
        super(bindingComponent, root, 0
        );
        mTextView = (TextView) bindings[0];
        mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String item) {
        this.text = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // 0x3 covers both a setText call and a full invalidate; a null text is passed straight to
        // the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, text);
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
            // Overwrites any pending 0x1; 0x2 alone still passes the 0x3 check, so the text is
            // rewritten.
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

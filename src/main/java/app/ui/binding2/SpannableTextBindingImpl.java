/*
 * Binds a Spannable label and an icon. The icon's drawable is set by passing count to
 * setDrawableRes on the image adapters from the binding component. The dirty bits are 0b1 for
 * count, 0b10 for text and 0b100 for a full rebind. They are taken and cleared under the lock, and
 * each view is updated only when its own bit or the full-rebind bit is set.
 */
package app.ui.binding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageLoader;

public class SpannableTextBindingImpl extends SpannableTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRoot;

    // One bit per bound variable; the highest bit requests a full rebind.
    private long mDirtyFlags = -1;

    public SpannableTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: index 0 is the root layout, 1 is the label and 2 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SpannableTextBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // Throws at construction when no binding component is given, because executeBindings needs
        // getImageBindingAdapters.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.iconView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void setText(Spannable text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        // The count is handed to setDrawableRes exactly as given.
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int count = this.count;
        Spannable text = this.text;
        // Worked example: after only setText, dirtyFlags is 0b10. The label mask 0b110 gives a
        // nonzero result and the icon mask 0b101 gives 0, so only the label is rewritten.
        long dirtyFlagsLabel = (dirtyFlags & 0b110);
        long dirtyFlagsIcon = (dirtyFlags & 0b101);
        if (dirtyFlagsIcon != 0) {
            this.mBindingComponent.getImageBindingAdapters().setDrawableRes(this.iconView, count);
        }
        if (dirtyFlagsLabel != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because both masks include 0b100.
            mDirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Tints one view's background with a color taken from an Integer count value. setCount stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings converts the value to a
 * ColorStateList and applies it as the background tint, and invalidateAll's bit 0x2 forces that on
 * the first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

public class TintBinding extends CountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final View tintView;

    public TintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view is the view that gets tinted.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the count is not observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.tintView = (View) bindings[0];
        this.tintView.setTag(null);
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
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        // setBackgroundTintList needs API 21, so on older builds the background is left untinted.
        if ((dirtyFlags & 0x3L) != 0 && getBuildSdkInt() >= 21) {
            // safeUnbox turns a null count into 0, which as a color int is fully transparent.
            // Example: 0xFFFF0000 gives a state list that is opaque red in every state.
            this.tintView.setBackgroundTintList(Converters.convertColorToColorStateList(safeUnbox(count)));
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

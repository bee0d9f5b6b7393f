/*
 * Binds a LinearLayout with two TextViews: the first shows mFirstText and the second shows
 * mSecondText, both fields coming from LinearBindingBase. Bits 0x1 and 0x2 select the first and
 * second label, and 0x4 forces both. executeBindings takes and clears the mask under the lock and
 * writes a label only when its own bit or 0x4 is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelPairBinding extends LinearBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;
    public LabelPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LabelPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout at index 0 becomes the inherited container field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object ObservableField, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is the full-invalidate bit, and both label masks include it, so the
                // constructor's call fills both labels on the first pass.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFirstTooth = null;
        String viewModelTooth = null;

        // Both texts are read on every pass; the masks below decide which label is written.
        viewModelFirstTooth = mFirstText;
        viewModelTooth = mSecondText;

        // Mask 0x5 matches the first-label bit or a full invalidate. Example: a mask of 0x4 gives
        // 0x4 & 0x5 = 0x4, so the first label is written.
        if ((dirtyFlags & 0x5l) != 0) {

           TextViewBindingAdapter.setText(this.mboundView1, viewModelFirstTooth);
        }
        // Mask 0x6 matches the second-label bit or a full invalidate.
        if ((dirtyFlags & 0x6l) != 0) {

           TextViewBindingAdapter.setText(this.mboundView2, viewModelTooth);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

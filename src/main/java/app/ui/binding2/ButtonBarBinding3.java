/*
 * Binds a two-view button bar: a LinearLayout root whose visibility follows an optional Boolean
 * enabled flag, and a Button that receives the click listener. Setters store the value, set a
 * dirty bit (listener 0x1, enabled 0x2) and request a rebind. executeBindings applies only the
 * parts whose own bit, or the full-invalidate bit 0x4, is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityUtils;

public class ButtonBarBinding3 extends ClickableBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    private long mDirtyFlags = -1L;
    public ButtonBarBinding3(DataBindingComponent bindingComponent, View root) {
        // No views are looked up by id, so mapBindings fills just the two slots from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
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
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-invalidate bit; both checks in executeBindings include it, so
                // one pass refreshes both views.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setEnabledFlag(Boolean EnabledFlag) {
        // A null Boolean is accepted and kept as is; the conversion to a primitive happens only
        // when bindings run.
        this.mEnabled = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a setter that arrives mid-pass leave its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        Boolean enabledFlag = mEnabled;
        boolean enabledFlagBoolean = false;

        // Mask 0x6 matches the enabled bit or a full invalidate. Example: setEnabledFlag(TRUE)
        // leaves the mask at 0x2, and 0x2 & 0x6 = 0x2, so the flag is unboxed and applied.
        if ((dirtyFlags & 0x6l) != 0) {

            // null is treated as false
            enabledFlagBoolean = ViewDataBinding.safeUnbox(enabledFlag);
        }
        if ((dirtyFlags & 0x6l) != 0) {

            this.mboundView0.setVisibility(VisibilityUtils.toVisibility(enabledFlagBoolean));
        }
        // Mask 0x5 matches the listener bit 0x1 or a full invalidate; a null listener is passed
        // straight to setOnClickListener.
        if ((dirtyFlags & 0x5l) != 0) {

            this.mboundView1.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds one button's click listener. The setter stores the listener, sets bit 0b1 and requests a
 * rebind. executeBindings then wraps a non-null listener in a single cached ClickDelegate and puts
 * that on the button, or puts null on it when the listener is null.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a single button's click listener inside a linear layout.
 */
public class ButtonBarBinding2 extends ItemFindStudiosBinding {

    /**
     * There are no includes and no id-only views, so both slots are found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 0 is the root layout; it gets no bindings of its own.
     */
    private final LinearLayout mRoot;

    private final Button mButton;

    /**
     * Built on the first non-null listener, then reused for later listeners.
     */
    private ClickDelegate mClickListenerCache;

    // One bit per bound variable; the highest bit requests a full rebind.
    private long mDirtyFlags = -1;

    public ButtonBarBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the layout root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    private ButtonBarBinding2(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mButton = (Button) bindings[1];
        this.mButton.setTag(null);
        setRootTag(root0);
        // Starts with the full-rebind bit so the first pass sets the button's listener.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0b1 covers the listener; with the full-rebind bit 0b10 the mask below is 3.
            mDirtyFlags |= 0b1;
        }
        // Besides the rebind, property-change callbacks registered on this binding are notified.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock keeps a racing setter's bit for the next pass.
            this.mDirtyFlags = 0;
        }
        // Read once, so the pass uses one consistent listener even if the field changes meanwhile.
        View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerClickListenerAndroidViewViewOnClickListener = null;
        long dirtyFlagsButton = (dirtyFlags & 3);
        if (dirtyFlagsButton != 0) {
            // A null listener keeps the local null, so the button's listener is removed.
            if (clickListener != null) {
                // The delegate is made on first use and then reused; re-pointing it at the new
                // listener lets the button keep the same OnClickListener object across passes.
                ClickDelegate clickableImageTextBindingClickDelegate2 = (mClickListenerCache == null ? (mClickListenerCache = new ClickDelegate()) : mClickListenerCache);
                androidViewViewOnClickListenerClickListenerAndroidViewViewOnClickListener = clickableImageTextBindingClickDelegate2.setListener(clickListener);
            }
        }
        if (dirtyFlagsButton != 0) {
            // For example, flags 0b1 after setClickListener give 1 & 3 = 1, so the button's
            // listener is replaced.
            this.mButton.setOnClickListener(androidViewViewOnClickListenerClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit here is 0b10 because only one variable is bound.
            mDirtyFlags = 0b10;
        }
        requestRebind();
    }

    // Forwards clicks to the bound listener; reused across rebinds.
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        public ClickDelegate setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Null in, null out, so the button is left with no listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // setListener is only called here with a non-null listener, so listener is set
            // whenever the button can reach this method.
            this.listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds one click listener to a button inside a LinearLayout root, using the androidx data binding
 * base class. setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits. If bit 0x1 or the full-rebind bit 0x2 is
 * set, it gives the button a ClickForwarder that wraps the listener. The dirty field is read and
 * written under the object's lock by both the setter and the binding pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The button and clickListener fields used below are inherited from ButtonViewBinding, not
 * declared here.
 */
public class ActionButtonBinding2 extends ButtonViewBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds both views by their binding
     * tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private ClickForwarder cachedForwarder;
    // control the rebinding
    private long dirtyFlags = -1;

    public ActionButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views in binding-index order: slot 0 is the root LinearLayout and
        // slot 1 is the button, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags mapBindings used to find these views are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // requires binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, but the constructor's invalidateAll leaves it at 0x2, so a
            // fresh binding reports pending work until its first executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; executeBindings tests it together with the listener
            // bit through mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        // requestRebind schedules a later executeBindings pass rather than running it here, so
        // several setter calls can collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerGetBtnMainOnClickButtonMainCancelImpl2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the local null, so the button's click listener is
                // cleared.
                if (clickListener != null) {
                    // One ClickForwarder is created lazily and then reused; wrap swaps its
                    // delegate, so the button keeps the same listener object across changes.
                    ClickForwarder forwarder = cachedForwarder;
                    if(forwarder != null) {
                        clickListenerGetBtnMainOnClickButtonMainCancelImpl2 = forwarder.wrap(clickListener);
                    } else {
                        cachedForwarder = new ClickForwarder();
                        clickListenerGetBtnMainOnClickButtonMainCancelImpl2 = cachedForwarder.wrap(clickListener);
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(clickListenerGetBtnMainOnClickButtonMainCancelImpl2);
        }
    }

    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns itself for a real listener and null for null, so the result can go straight
            // to setOnClickListener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds one click listener to a pair of buttons inside a linear layout root. The setter stores the
 * listener, sets a bit in dirtyFlags and requests a rebind. executeBindings later reads and clears
 * the bits under the same lock and updates the buttons only when a relevant bit is set. Both
 * buttons receive the same reusable ClickDelegate, or null when no listener is set.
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

public class ButtonPairBinding extends DialogButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    @Nullable
    private ButtonPairBinding.ClickDelegate clickDelegate;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, the bit that
     * forces a full first pass.
     */
    private long dirtyFlags = -1;

    public ButtonPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings collects three views: index 0 is the root layout, and indexes 1 and 2 are
        // the buttons handed to the parent.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }
    private ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
        );
        // The tags were used by mapBindings to locate these views and are cleared once the views
        // are held.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first executeBindings sets the buttons' listeners.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 records a listener change; executeBindings tests it with mask 0x3, which
            // also matches the 0x2 set by invalidateAll.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet applied a change.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every field change is ignored with false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    // View Bindings
    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a setter that runs during the
            // rebind keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // book local fields
        View.OnClickListener clickListener  = this.clickListener;
        ButtonPairBinding.ClickDelegate c2  = null;
        // client logic
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener c2 stays null, so both buttons have their listeners cleared.
            if ( clickListener != null ) {
                // The delegate is created once and reused; wrap only swaps the listener it
                // forwards to.
                c2          = this.clickDelegate;
                if ( c2 == null) {
                    c2      = new ButtonPairBinding.ClickDelegate();
                    this.clickDelegate = c2;
                }
                c2          = c2.wrap(clickListener);
            }
        }
        // view user interfaces
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one delegate, so the listener tells them apart by the View passed
            // to onClick.
            this.primaryButton.setOnClickListener(c2);
            this.secondaryButton.setOnClickListener(c2);
        }
    }


    /**
     * Forwards clicks to the listener last passed to wrap; wrap returns null for a null listener,
     * so the caller clears the view's listener instead of installing a delegate with nothing to
     * call.
     */
    public static class ClickDelegate implements View.OnClickListener {
        private View.OnClickListener listener;
        @Nullable
        public ButtonPairBinding.ClickDelegate wrap(@Nullable View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

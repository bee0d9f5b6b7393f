/*
 * Shows an active credit count as a pluralized label on a card and wires an action button to a
 * click listener. setPosition and setClickListener each store their value, set their own dirty bit
 * (0x2 and 0x1) and request a rebind. invalidateAll sets 0x4, which both masks include.
 * executeBindings takes and clears the bits under the lock. It rebuilds the label only when the
 * count bit or 0x4 is set, and replaces the button's listener only when the listener bit or 0x4 is
 * set. The button's listener goes through one reusable ClickDelegate.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;


public class CreditsButtonBinding extends ItemHomeActiveCreditsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final MaterialCardView cardView;
    private final Button actionButton;
    private final TextView creditsLabel;
    // runtime
    @Nullable
    private CreditsButtonBinding.ClickDelegate clickDelegate;
    private long dirtyFlags = -1;

    public CreditsButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Three views are mapped: 0 is the card, 1 the credits label and 2 the action button.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }
    private CreditsButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.creditsLabel = (TextView) bindings[1];
        this.creditsLabel.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setPosition(int credits) {
        // mPosition holds the credit count, which is used both to pick the plural form and as the
        // format argument.
        this.mPosition = credits;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 appears in both masks of executeBindings, so a full invalidation rebuilds
            // the label and the listener together.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always answers false.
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
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps any bit a setter sets during the pass for the next
            // rebind.
            this.dirtyFlags = 0;
        }
        // book local fields
        View.OnClickListener clickListener  = this.mClickListener;
        int credits  = this.mPosition;
        CreditsButtonBinding.ClickDelegate c2 = null;
        String ValueString = null;
        // client logic
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener leaves c2 null, so the button's listener is cleared.
            if ( clickListener != null ) {
                c2              = this.clickDelegate;
                if ( c2 == null) {
                    c2          = new CreditsButtonBinding.ClickDelegate();
                    this.clickDelegate = c2;
                }
                c2              = c2.wrap(clickListener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The count selects the plural form and also fills the placeholder; for example, in
            // English a count of 1 selects the singular form and 3 the plural one, each formatted
            // with that number.
            ValueString         = this.creditsLabel.getResources().getQuantityString(R.plurals.active_credits_placeholder, credits, credits);
            ValueString         = this.creditsLabel.getResources().getQuantityString(R.plurals.active_credits_placeholder, credits, credits);
        }
        // view user interfaces
        if ((dirtyFlags & 0x6L) != 0)
            TextViewBindingAdapter.setText(this.creditsLabel, ValueString);
        if ((dirtyFlags & 0x5L) != 0)
            this.actionButton.setOnClickListener(c2);
    }

    /**
     * Reused across rebinds so that only its target changes; wrap returns null for a null listener
     * so no delegate is installed without one.
     */
    public static class ClickDelegate implements View.OnClickListener {
        private View.OnClickListener listener;
        @Nullable
        public CreditsButtonBinding.ClickDelegate wrap(@Nullable View.OnClickListener listener) {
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

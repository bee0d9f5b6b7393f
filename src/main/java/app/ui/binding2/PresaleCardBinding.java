/*
 * Binds a card with a headline, a greeting and one button. The button's label depends on a
 * selected flag, and its click goes to a HomeScreenView holder. Setters store their value, set a
 * dirty bit (0x1 holder, 0x2 selected) and request a rebind. executeBindings consumes the bits and
 * updates only the button text and, on the full-rebind bit 0x4, the click listener. onClick reads
 * the holder when the click happens, so changing the holder needs no view update.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickDispatcher;

import com.myperformanceiq.yogasix.R;

import home.view.HomeScreenView;

public class PresaleCardBinding extends ItemHomeOpeningSoonBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Headline and greeting carry plain ids and are found at binding indexes 2 and 3 through
        // this map.
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.greeting, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final android.widget.Button offersButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // state
    private long dirtyFlags = -1;

    public PresaleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PresaleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives index 3 (greeting) before index 2 (headline), matching the order
        // of its constructor parameters.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.offersButton = (android.widget.Button) bindings[1];
        this.offersButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickDispatcher(this, 1);
        // Runs after the ClickDispatcher with source id 1 is built, so the first pass, driven by
        // bit 0x4, attaches that dispatcher to the button.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, and it lies in both masks below (0x4 and 0x6), so one pass re-sets
            // the listener and the label.
            dirtyFlags = 0x4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setHolder(@Nullable HomeScreenView checkout) {
        // Bit 0x1 is tested by no mask in executeBindings; the new holder simply takes effect on
        // the next click.
        this.mHolderState = checkout;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The holder is read at click time; with none set, the click does nothing instead of
        // throwing.
        HomeScreenView checkout = mHolderState;
        // checkout != null
        boolean checkoutJavaLangObjectNull = false;


        checkoutJavaLangObjectNull = (checkout) != (null);
        if (checkoutJavaLangObjectNull) {




            checkout.hideRefreshing();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags for zero under the lock keeps a setter that runs during this pass
        // from losing its bit.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = mSelected;

        java.lang.String selectedResourcesGetStringSelectedButtonGuestPresaleOffersButtonPresaleOffers = null;

        // Mask 0x6 covers a selected change or a full rebind. For example, setSelected(true) sets
        // 0x2, so the label becomes button_guest_presale_offers; with false it becomes
        // button_presale_offers.
        if ((dirtyFlags & 0x6L) != 0) {
            if (selected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

                selectedResourcesGetStringSelectedButtonGuestPresaleOffersButtonPresaleOffers = selected ? offersButton.getResources().getString(R.string.button_guest_presale_offers) : offersButton.getResources().getString(R.string.button_presale_offers);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.offersButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offersButton, selectedResourcesGetStringSelectedButtonGuestPresaleOffersButtonPresaleOffers);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

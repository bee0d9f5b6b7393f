/*
 * Fills a card with three strings and two visibility states. setAmount, setDetails, setSubtitle
 * and setExpanded each store a field, set bits 0x1, 0x2, 0x4 and 0x8, and request a rebind.
 * invalidateAll sets 0x10. executeBindings takes and clears the bits under the lock and updates
 * each view only when its source bit or 0x10 is set. The description's text and its visibility
 * therefore move together under mask 0x12.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPurchaseBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.VisibilityUtils;

public class DetailCardBinding extends ItemPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final MaterialCardView cardView;
    // runtime
    private long dirtyFlags = -1;

    public DetailCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Five views are mapped: index 0 is the card, and indexes 1 to 4 are handed to the
        // parent's constructor.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }
    private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[4]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.descriptionView.setTag(null);
        this.amountView.setTag(null);
        this.subtitleView.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setAmount(@Nullable String amount) {
        // The amount is kept in the subtitle field; executeBindings reads it back as amount and
        // writes it to amountView.
        this.subtitle = amount;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public void setDetails(@Nullable String description) {
        // Bit 0x2 drives both the description text and its visibility.
        this.description = description;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // The subtitle is kept in the amount field and read back as subtitle for subtitleView.
        this.amount = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(204);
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
            // 0x10 is included in every mask below, so the first pass writes all texts and
            // visibilities.
            this.dirtyFlags = 0x10L;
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
            this.dirtyFlags = 0;
        }
        // book local fields
        String amount = this.subtitle
                , description = this.description
                , subtitle = this.amount;
        boolean hasDescription = false
                , expanded = this.expanded;
        // client logic
        if ((dirtyFlags & 0x12L) != 0) {
            // Only null counts as missing; an empty string still marks the description as present.
            if ( description != null ) {
                hasDescription   = true;
            }
        }
        // view user interfaces
        if ((dirtyFlags & 0x14L) != 0)
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        // Mask 0x12 is the details bit 0x2 or the full-rebind bit 0x10.
        if ((dirtyFlags & 0x12L) != 0)
            TextViewBindingAdapter.setText(this.descriptionView, description );
        // Mask 0x11 is the amount bit 0x1 or 0x10.
        if ((dirtyFlags & 0x11L) != 0)
            TextViewBindingAdapter.setText(this.amountView, amount);
        if ((dirtyFlags & 0x12L) != 0) {
            // For example, setDetails(null) passes false to VisibilityUtils.toVisibility, and any
            // non-null text passes true.
            this.descriptionView.setVisibility(VisibilityUtils.toVisibility(hasDescription));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // toggleButton's visibility follows expanded and is recomputed on bit 0x8 or 0x10.
            this.toggleButton.setVisibility(VisibilityUtils.toVisibility(expanded));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

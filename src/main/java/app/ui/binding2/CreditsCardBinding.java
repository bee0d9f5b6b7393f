/*
 * Shows a credit count as a pluralized, formatted string in a card's text view. setCount stores
 * the number, sets bit 0x1 and requests a rebind. executeBindings swaps the dirty flags for zero
 * under the lock. When bit 0x1 or the full-rebind bit 0x2 is set, it formats the text and pushes
 * it into countView. The constructor ends with invalidateAll, so the first pass always writes the
 * text.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemCreditBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class CreditsCardBinding extends ItemCreditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The view at binding index 2 is found by its plain id through this map rather than by a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    // state
    private long dirtyFlags = -1;

    public CreditsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 views: index 0 is the card, and indexes 1 and 2 are handed to the
        // superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CreditsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Of the superclass views, only countView has its tag cleared here.
        this.countView.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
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
            // 0x2 means rebind everything. Both branches in executeBindings test mask 0x3, so this
            // bit alone rewrites the text.
            dirtyFlags = 0x2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset inside the lock, so a setCount that lands during this pass
        // keeps its bit for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int Count = mCount;

        java.lang.String resourcesGetQuantityStringPackages_credits_leftCountInteger1CountInteger11 = null;

        // getQuantityString picks the plural form of packages_credits_left that matches Count and
        // formats Count into it. For example, in an English locale 1 selects the singular form,
        // and 0 or 5 selects the plural form, each with the number inserted.
        if ((dirtyFlags & 0x3L) != 0) {
                countView.getResources().getQuantityString(R.plurals.packages_credits_left, Count, Count);
                // read resources.getQuantityString(R.plurals.packages_credits_left, Count, Count)
                resourcesGetQuantityStringPackages_credits_leftCountInteger1CountInteger11 = countView.getResources().getQuantityString(R.plurals.packages_credits_left, Count, Count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, resourcesGetQuantityStringPackages_credits_leftCountInteger1CountInteger11);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds a card with two labels. firstText goes to firstLabel. secondText goes to secondLabel,
 * whose visibility also depends on whether that text is non-null. Each setter stores its string,
 * sets its dirty bit (first 0x1, second 0x2) and requests a rebind. executeBindings takes and
 * clears the mask under the lock and updates a label only when its own bit or the full-invalidate
 * bit 0x4 is present.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPurchaseSubscriptionBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityUtils;
import com.google.android.material.card.MaterialCardView;

public class CardTextBinding2 extends ItemPurchaseSubscriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final MaterialCardView mboundView0;
    private long mDirtyFlags = -1L;
    public CardTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For the superclass fields, bindings[2] becomes secondLabel and bindings[1] becomes
        // firstLabel; the MaterialCardView root at index 0 is kept here.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.secondLabel.setTag(null);
        this.firstLabel.setTag(null);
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
                // This is the full-invalidate bit, and both masks below include it, so the
                // constructor's call writes both labels on the first pass.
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
    public void setFirstText(String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSecond = null;
        String viewModelFirst = null;
        boolean viewModelSecondNotNull = false;

        // Both fields are read on every pass even when only one bit is set; the masks below decide
        // what is written.
        viewModelSecond = mSecondText;
        viewModelFirst = mFirstText;


        // the second text is only shown when it is set
        viewModelSecondNotNull = (viewModelSecond) != (null);

        // Mask 0x6 matches the second bit or a full invalidate. Example: setSecondText(null) sets
        // 0x2, so the label is given null text and toVisibility(false).
        if ((dirtyFlags & 0x6l) != 0) {

           TextViewBindingAdapter.setText(this.secondLabel, viewModelSecond);
           this.secondLabel.setVisibility(VisibilityUtils.toVisibility(viewModelSecondNotNull));
        }
        // Mask 0x5 matches the first bit or a full invalidate; firstLabel has no visibility rule,
        // so null text still leaves it in its current visibility.
        if ((dirtyFlags & 0x5l) != 0) {

           TextViewBindingAdapter.setText(this.firstLabel, viewModelFirst);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

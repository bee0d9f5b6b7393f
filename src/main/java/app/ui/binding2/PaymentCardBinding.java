/*
 * Formats and binds four strings and an expanded flag onto a payment card layout that also has a
 * check image and an add-payment button. executeBindings snapshots and clears the dirty flags and
 * builds three display strings from string resources, using the stored values as format arguments.
 * It sets them, plus one raw string, on four text views, then shows or hides the card from
 * mExpanded. Apart from its initial value, only invalidateAll raises bits in mDirtyFlags within
 * this class. Its bit 0x20 is part of every mask, so each pass it triggers refreshes all five
 * views.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import app.ui.binding.VisibilityUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentCardBinding extends ActionTextsBinding
{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mCardView;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public PaymentCardBinding(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {

        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String cardNumber = this.mFourthText;
        String cardName = this.mFirstText;
        String expiryDate = this.mThirdText;
        String mask = this.mSecondText;
        boolean cardValid = this.mExpanded;
        // Mask 0x21 is bit 1 plus the full-refresh bit 0x20, and the later masks pair 0x2, 0x4,
        // 0x8 and 0x10 with it the same way.
        long flag1 = flags & 0x21L;
        String expiryText = null;
        if (flag1 != 0L) {
            Resources cardExpires = this.titleText.getResources();
            // mFourthText is the format argument of R.string.card_expires, and the resources come
            // from the target view so the text follows that view's configuration.
            expiryText = cardExpires.getString(R.string.card_expires, cardNumber);
        }
        long flag2 = flags & 0x22L;
        String nameText = null;
        if (flag2 != 0L) {
            Resources cardNameMask = this.footerText.getResources();
            // mFirstText fills R.string.card_name_placeholder for the footer.
            nameText = cardNameMask.getString(R.string.card_name_placeholder, cardName);
        }
        // This group needs no formatting: mThirdText goes to subtitleText unchanged.
        long flag3 = flags & 0x24L;

        long flag4 = flags & 0x28L;
        String numberText = null;
        if (flag4 != 0L) {
            Resources cardMask = this.detailText.getResources();
            // mSecondText fills R.string.card_number_mask for the detail text.
            numberText = cardMask.getString(R.string.card_number_mask, mask);
        }
        long flag5 = flags & 0x30L;
        if (flag1 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, expiryText);
        }
        if (flag3 != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, expiryDate);
        }
        if (flag4 != 0L) {
            TextViewBindingAdapter.setText(this.detailText, numberText);
        }
        if (flag2 != 0L) {
            TextViewBindingAdapter.setText(this.footerText, nameText);
        }
        if (flag5 != 0L) {
            // mExpanded decides the card view's visibility through VisibilityUtil.visible.
            this.mCardView.setVisibility(VisibilityUtil.visible(cardValid));
        }

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 0x20 sits in all five masks, so the constructor's call formats and writes every
            // view.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        // The check image and the add-payment button have ids but no expressions, so they take
        // slots 6 and 7 of the eight-slot array.
        sViewsWithIds.put(R.id.check, 6);
        sViewsWithIds.put(R.id.add_payment_button, 7);
    }

    private PaymentCardBinding(DataBindingComponent component, View view, Object obj[])
    {
        // Slots 2 to 5 are the four bound text views and slot 1 is the card; slot 0, the root
        // layout, is kept only to clear its tag.
        super(component, view, 0, (Button) obj[7], (TextView) obj[5], (TextView) obj[4], (TextView) obj[3], (TextView) obj[2], (ImageView) obj[6]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        detailText.setTag(null);
        footerText.setTag(null);
        mRootLayout = (LinearLayout) obj[0];
        mRootLayout.setTag(null);
        mCardView = (MaterialCardView) obj[1];
        mCardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

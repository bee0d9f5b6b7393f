/*
 * Fills a promo card's title, subtitle and action button text from three strings. The view-id
 * table lets mapBindings also pick up three views by id, which are handed to the parent alongside
 * the bound ones. setHeading, setSubtitle and setTitle set bits 0x1, 0x2 and 0x4, and
 * invalidateAll sets 0x8. executeBindings writes each view only when its source bit or 0x8 is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PromoBannerBinding2 extends OfferCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 4, 5 and 6 follow the tagged views at 0 to 3, which is why mapBindings is asked
        // for seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promo_card_container, 4);
        sViewsWithIds.put(R.id.iv_background, 5);
        sViewsWithIds.put(R.id.ad_view_container, 6);
    }


    // runtime
    private long dirtyFlags = -1;

    public PromoBannerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    private PromoBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (Button) bindings[3]
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Only the views whose text is bound have their tags cleared; the id-mapped views are
        // passed to the parent as found.
        this.mActionButton.setTag(null);
        this.homePromoCard.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubtitleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setSubtitle(@Nullable String mPromoMessage) {
        // The subtitle text is kept in mTitle and shown in mTitleView.
        this.mTitle = mPromoMessage;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String mPromoText) {
        // The title text is kept in mPrice and shown as the action button's label.
        this.mPrice = mPromoText;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setHeading(@Nullable String mPromoTitle) {
        // The heading is kept in mSubtitle and shown in mSubtitleView.
        this.mSubtitle = mPromoTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask of executeBindings, so the first pass writes all three texts.
            this.dirtyFlags = 0x8L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // book local fields
        String mPromoTitle = this.mSubtitle;
        String mPromoMessage = this.mTitle;
        String mPromoText = this.mPrice;
        // view user interfaces
        if ((dirtyFlags & 0xcL) != 0)
            TextViewBindingAdapter.setText(this.mActionButton, mPromoText);
        // Mask 0x9 is the heading bit 0x1 or 0x8; mask 0xa below is the subtitle bit 0x2 or 0x8.
        if ((dirtyFlags & 0x9L) != 0)
            TextViewBindingAdapter.setText(this.mSubtitleView, mPromoTitle);
        if ((dirtyFlags & 0xaL) != 0)
            TextViewBindingAdapter.setText(this.mTitleView, mPromoMessage);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

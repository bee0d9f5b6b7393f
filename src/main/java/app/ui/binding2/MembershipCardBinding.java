/*
 * Binds a membership card's two TextViews from two string setters, with the card, button and
 * container passed to the superclass. setTitle stores its value in the subtitle field under bit
 * 0x2, and setSubtitle stores into the title field under bit 0x1. executeBindings writes the
 * subtitle field to titleView and the title field to subtitleView, so the value given to setTitle
 * ends up in titleView. invalidateAll sets 0x4, which both masks contain.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

public class MembershipCardBinding extends CardBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container and button are found by id at slots 3 and 4. The card root and the two
        // TextViews occupy slots 0 to 2.
        sViewsWithIds.put(R.id.membership_container, 3);
        sViewsWithIds.put(R.id.cta, 4);
    }

    private long mDirtyFlags = -1;

    public MembershipCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MembershipCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // cardView is the root at slot 0, so there is no separate mboundView0 field.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Held in the subtitle field, which executeBindings reads for titleView.
        this.subtitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Held in the title field, which executeBindings reads for subtitleView.
        this.title = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // 0x6 is setTitle's bit plus the invalidate bit. For example, after setSubtitle alone
        // dirtyFlags is 0x1, and titleView keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, subtitle);
            }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, title);
            }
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds the performance card layout, mapping three views: the root FrameLayout, the card and the
 * list. The two setters store their variables, OR in dirty bits 0x1 and 0x2 under the lock and
 * request a rebind; invalidateAll sets 0x4. executeBindings only takes and clears the flags,
 * writing nothing to the views. That clearing is what makes hasPendingBindings turn false after
 * each pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel2.PerformanceViewModel;
import com.google.android.material.card.MaterialCardView;
import home.view.HomeRefreshView;

/**
 * Binds the home performance card and its list.
 */
public class ItemHomePerformanceBindingImpl extends ItemHomePerformanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    // One bit per setter; bit 0x4 asks for a full rebind.
    private long mDirtyFlags = -1;

    public ItemHomePerformanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 the root FrameLayout, 1 the card and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomePerformanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.card.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // Runs after the view fields are set, so the first pass finds them in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 reports pending until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }

    @Override
    public void setCardInfo(@Nullable PerformanceViewModel cardInfo) {
        // The field is written before the lock; only the flag update is synchronized.
        this.cardInfo = cardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setCardItem(@Nullable HomeRefreshView cardItem) {
        // Same pattern as setCardInfo, with its own bit 0x2.
        this.cardItem = cardItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Zeroing under the same lock means a setter running during this pass keeps its bit
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

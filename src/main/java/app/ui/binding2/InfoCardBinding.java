/*
 * Fills a card with a title, a message and an action button whose clickability and visibility come
 * from two separate booleans. setLoading, setMessage, setTitle and setEnabled set bits 0x1, 0x2,
 * 0x4 and 0x8, and invalidateAll sets 0x10. executeBindings takes and clears the bits under the
 * lock. It touches each view only when that view's source bit or 0x10 is set.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPackageBinding;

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

public class InfoCardBinding extends ItemPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final MaterialCardView cardView;
    // runtime
    private long dirtyFlags = -1;

    public InfoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Four views are mapped: 0 is the card, and 1 to 3 are passed to the parent.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }
    private InfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // loading controls whether the action button accepts clicks, not whether it is visible.
        this.loading = loading;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // enabled controls the action button's visibility, not whether it accepts clicks.
        this.enabled = enabled;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(166);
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
            // 0x10 is in every mask of executeBindings, so the first pass sets texts, enabled
            // state and visibility.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        boolean loading     = this.loading
                , notLoading    = false
                , enabled       = this.enabled;
        String msg  = this.message
                , title = this.title;
        // client logic
        if ((dirtyFlags & 0x11L) != 0) {
            // For example, loading true gives notLoading false, so the button is disabled while
            // loading; loading false enables it.
            notLoading                          = !loading;
        }
        // view user interfaces
        if ((dirtyFlags & 0x11L) != 0)
            this.actionButton.setEnabled(notLoading);
        // Mask 0x18 is the enabled bit 0x8 with the full-rebind bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionButton.setVisibility(VisibilityUtils.toVisibility(enabled));
        }
        // Mask 0x14 is the title bit 0x4 or 0x10; mask 0x12 below is the message bit 0x2 or 0x10.
        if ((dirtyFlags & 0x14L) != 0)
            TextViewBindingAdapter.setText(this.titleView, title);
        if ((dirtyFlags & 0x12L) != 0)
            TextViewBindingAdapter.setText(this.messageView, msg);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Shows or hides one button from a nullable Boolean. setPrimary stores the value, sets dirty bit 1
 * and requests a rebind. executeBindings takes a snapshot of the flags and clears them under the
 * lock. When bit 1 or the full-rebind bit 2 is set, it passes the unboxed value through
 * VisibilityUtil to viewPlansButton. The history button is handed to the superclass by id and is
 * not changed here.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPurchasesActionsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import app.ui.binding.VisibilityUtil;

public class HistoryButtonBinding extends ItemPurchasesActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // history_button takes slot 2; slot 0 is the root layout and slot 1 the button whose
        // visibility is bound, so mapBindings is asked for 3 slots.
        VIEWS_WITH_IDS.put(R.id.history_button, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;

    public HistoryButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setPrimary(@Nullable Boolean primary) {
        this.mPrimary = primary;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean primary = this.mPrimary;

        long dirtyFlagSet = dirtyFlags & 3;
        // safeUnbox maps null to false, so primary = null gives toVisibility(false), the same as
        // FALSE.
        boolean primaryVisible = dirtyFlagSet != 0 ? safeUnbox(primary) : false;

        if ((dirtyFlagSet) != 0) {
            viewPlansButton.setVisibility(VisibilityUtil.toVisibility(primaryVisible));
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
            // Bit 2 is in mask 3, so this alone makes the next pass apply the visibility.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private HistoryButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(
                bindingComponent,
                root,
                /*localFieldCount*/ 0,
                    (Button) bindings[2] /* history_button */,
                    (Button) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPlansButton.setTag(null);
        setRootTag(root);
        // Forces the first pass even if setPrimary is never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

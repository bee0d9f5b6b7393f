/*
 * Binds a card whose body text switches between two string resources based on a nullable Boolean.
 * setActive stores the value, sets dirty bit 1 and requests a rebind. executeBindings later takes
 * a snapshot of the flags and clears them under the object lock. When bit 1 or the full-rebind bit
 * 2 is set, it picks the resource and writes it to bodyText. Views are captured once in the
 * constructor from mapBindings, and invalidateAll there forces the first full pass.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemNoChartDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.myperformanceiq.yogasix.R;

public class ChartUnlockBinding extends ItemNoChartDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 2 to 7 of the bindings array; slots 0 and 1 (the root and bodyText)
     * are located by mapBindings without this table, which is why it is asked for 8 slots.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.dummy1, 2);
        VIEWS_WITH_IDS.put(R.id.dummy2, 3);
        VIEWS_WITH_IDS.put(R.id.dummy3, 4);
        VIEWS_WITH_IDS.put(R.id.dummy4, 5);
        VIEWS_WITH_IDS.put(R.id.lock, 6);
        VIEWS_WITH_IDS.put(R.id.unlock_headline, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to bit 2, the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1;

    public ChartUnlockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setActive(@Nullable Boolean active) {
        this.mActive = active;
        // The flag update is locked so it cannot interleave with executeBindings reading and
        // clearing the flags.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a setter call that lands after the snapshot
        // keeps its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String dataBindingActiveJavaLangObjectNullBodyTextAndroidStringBodyGuestChartData = null;

        Boolean active = this.mActive;

        long dirtyFlagSet = dirtyFlags & 3;
        if ((dirtyFlagSet) != 0) {
            // safeUnbox turns null into false, so an unset value shows the unlock text: active =
            // TRUE picks body_guest_chart_data, while null or FALSE picks body_unlock_chart_data.
            boolean value = safeUnbox(active);
            if (dirtyFlagSet != 0) {
                dirtyFlags |= value ? 8 : 4;
            }
            if (value) {
                dataBindingActiveJavaLangObjectNullBodyTextAndroidStringBodyGuestChartData =
                        bodyText.getResources().getString(R.string.body_guest_chart_data);
            } else {
                dataBindingActiveJavaLangObjectNullBodyTextAndroidStringBodyGuestChartData =
                        bodyText.getResources().getString(R.string.body_unlock_chart_data);
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(bodyText, dataBindingActiveJavaLangObjectNullBodyTextAndroidStringBodyGuestChartData);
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
            // This overwrites rather than ORs; bit 2 is in the mask 3 that executeBindings checks,
            // so one pass refreshes bodyText whatever else was pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private ChartUnlockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(
                bindingComponent,
                root,
                /*localFieldCount*/ 0,
                    (View) bindings[2],
                    (View) bindings[3],
                    (View) bindings[4],
                    (View) bindings[5],
                    (ImageView) bindings[6] /* lock */,
                    (TextView) bindings[7] /* unlock_headline */,
                    (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the captured views are cleared once mapBindings has located them, and setRootTag
        // then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the body text even if setActive is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

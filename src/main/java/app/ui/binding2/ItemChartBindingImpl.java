/*
 * Binds a chart row's label text and the info icon's visibility from two typed setters. Each
 * setter stores its value, sets one dirty bit under the lock and requests a rebind.
 * executeBindings then copies and clears the bits and updates only the views whose bits are set.
 * The chart view and connector are mapped and untagged but receive no bound values.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.databinding.ItemChartBinding;
import com.cyvator.widget.chart.PerformanceBarChart;

/**
 * Binds a chart row: the label text and whether the info icon shows.
 */
public class ItemChartBindingImpl extends ItemChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    // One bit per setter; bit 0x4 asks for a full rebind.
    private long mDirtyFlags = -1;

    public ItemChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root LinearLayout at 0, then the chart, connector, label and icon
        // at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PerformanceBarChart) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.chartView.setTag(null);
        this.connector.setTag(null);
        this.labelText.setTag(null);
        this.infoIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setLabel leaves 0x1, so 0x1 & 0x5 refreshes the text while 0x1 & 0x6 is zero;
        // after invalidateAll, 0x4 matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter compares the new value with the current text and skips the write when
            // nothing changed.
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE, so a hidden icon takes no space in the row.
            this.infoIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Wraps a zone summary layout whose five child views, including a PieChart, are found by id and
 * handed to the superclass. No variables are bound, so a rebind only clears the pending flag.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemZoneSummaryChartBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class PieSummaryBinding extends ItemZoneSummaryChartBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Each id maps to a slot of the six-slot array from mapBindings; slot 0 is the root
        // ConstraintLayout.
        viewsWithIds.put(R.id.view2, 1);
        viewsWithIds.put(R.id.textView4, 2);
        viewsWithIds.put(R.id.summary_chart, 3);
        viewsWithIds.put(R.id.legend_layout, 4);
        viewsWithIds.put(R.id.imageView2, 5);
    }

    public PieSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PieSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in reverse slot order, 5 down to 1, so any change to a
        // slot number here must be mirrored in this call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.github.mikephil.charting.charts.PieChart) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no binding expressions, so the pass only clears the flag set by
            // invalidateAll.
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

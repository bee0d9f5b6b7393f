/*
 * Wraps a week row of seven included date-cell layouts inside a LinearLayout and exposes each
 * cell's own binding as a tile field. The included cells are declared in sIncludes, mapped by
 * mapBindings into slots 1 to 7 and registered with setContainedBinding. A change reported by a
 * cell arrives through onFieldChange and sets that cell's dirty bit. executeBindings then clears
 * all bits and runs the bindings of every tile. invalidateAll and hasPendingBindings also cascade
 * to all seven tiles, and this binding itself sets no view property.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemDatePickerWeekBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class DatePickerBinding extends ItemDatePickerWeekBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x40 mark cell local fields 0 to 6, and 0x80 is the full-refresh bit from
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 8 matches the eight mapped slots: the root at 0 and the seven cells.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Each include is placed under the root view (index 0), filling slots 1 to 7 with the same
        // cell layout.
        sIncludes.setIncludes(0, new String[]{"item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell"}, new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell});
        sViewsWithIds = null;
    }

    public DatePickerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private boolean onChangeCell4(PairTextBinding cell, int fieldId) {
        // Only fieldId 0, the data binding id for a change of the whole object, counts; any other
        // id returns false and sets no bit.
        if (fieldId != 0) {

            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeCell3(PairTextBinding cell, int fieldId) {
        if (fieldId != 0) {

            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeCell2(PairTextBinding cell, int fieldId) {
        if (fieldId != 0) {

            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeCell1(PairTextBinding cell, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeCell0(PairTextBinding cell, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeCell6(PairTextBinding cell, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeCell5(PairTextBinding cell, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the cell, and each handler sets bit 1 << localFieldId, so id 4 sets
        // 0x10; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeCell0((PairTextBinding) object, fieldId);
            case 1:
                return onChangeCell1((PairTextBinding) object, fieldId);
            case 2:
                return onChangeCell2((PairTextBinding) object, fieldId);
            case 3:
                return onChangeCell3((PairTextBinding) object, fieldId);
            case 4:
                return onChangeCell4((PairTextBinding) object, fieldId);
            case 5:
                return onChangeCell5((PairTextBinding) object, fieldId);
            case 6:
                return onChangeCell6((PairTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, because every pass runs every tile whichever
        // cell changed.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Tiles run in order from first to seventh inside this binding's pass.
        ViewDataBinding.executeBindingsOn(this.firstTile);
        ViewDataBinding.executeBindingsOn(this.secondTile);
        ViewDataBinding.executeBindingsOn(this.thirdTile);
        ViewDataBinding.executeBindingsOn(this.fourthTile);
        ViewDataBinding.executeBindingsOn(this.fifthTile);
        ViewDataBinding.executeBindingsOn(this.sixthTile);
        ViewDataBinding.executeBindingsOn(this.seventhTile);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A tile with pending work makes the whole row report pending, so a cell-only change still
        // counts for the parent.
        if (this.firstTile.hasPendingBindings()) {
            return true;
        }
        if (this.secondTile.hasPendingBindings()) {
            return true;
        }
        if (this.thirdTile.hasPendingBindings()) {
            return true;
        }
        if (this.fourthTile.hasPendingBindings()) {
            return true;
        }
        if (this.fifthTile.hasPendingBindings()) {
            return true;
        }
        if (this.sixthTile.hasPendingBindings()) {
            return true;
        }
        if (this.seventhTile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 lies outside all seven cell bits; each tile is then invalidated before a
            // single rebind is scheduled for the row.
            this.mDirtyFlags = 128L;
        }
        this.firstTile.invalidateAll();
        this.secondTile.invalidateAll();
        this.thirdTile.invalidateAll();
        this.fourthTile.invalidateAll();
        this.fifthTile.invalidateAll();
        this.sixthTile.invalidateAll();
        this.seventhTile.invalidateAll();
        this.requestRebind();
    }

    private DatePickerBinding(DataBindingComponent component, View view, Object[] views) {
        // Slots 1 to 7 become the seven tiles in order and slot 0, the root LinearLayout, becomes
        // footerLayout; 7 is the count of local fields, one per cell.
        super(component, view, 7, (PairTextBinding) views[1], (PairTextBinding) views[2], (PairTextBinding) views[3], (PairTextBinding) views[4], (PairTextBinding) views[5], (PairTextBinding) views[6], (PairTextBinding) views[7], (LinearLayout) views[0]);
        // setContainedBinding ties each tile to this binding, so a tile's rebind request is routed
        // to this binding and runs as part of its pass.
        setContainedBinding(this.firstTile);
        setContainedBinding(this.secondTile);
        setContainedBinding(this.thirdTile);
        setContainedBinding(this.fourthTile);
        setContainedBinding(this.fifthTile);
        setContainedBinding(this.sixthTile);
        setContainedBinding(this.seventhTile);
        this.footerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

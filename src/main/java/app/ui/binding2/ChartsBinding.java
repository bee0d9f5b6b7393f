/*
 * Binds a ChartConfigurator to a chart item layout by showing its month-year text in the header
 * and setting the left and right icons to half alpha and not clickable when the item reports that
 * its range starts or ends today. setDataItem registers the item as observable field 0, and
 * onFieldChange turns the item's property changes into bits of mDirtyFlags. requestRebind leads to
 * executeBindings, which takes and clears those bits under the object lock and updates only the
 * views whose bits are set. invalidateAll sets the full-refresh bit 0x10, so the next pass
 * recomputes every view.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPerformanceChartBinding;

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
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.ChartConfigurator;

import com.myperformanceiq.yogasix.R;

public class ChartsBinding extends ItemPerformanceChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are found by their plain view ids through this table, while slots 0 to 3
        // are the views whose binding tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.class_type, 4);
        sViewsWithIds.put(R.id.class_type_suffix, 5);
        sViewsWithIds.put(R.id.charts_recycler_view, 6);
    }

    public ChartsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-element array indexed as the private constructor reads it; the
        // local field count of 1 passed there matches the single observed object, the data item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChartsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the tags on the bound views leaves them as ordinary views once their slots are
        // filled, and invalidateAll then schedules the first full bind.
        this.container.setTag(null);
        this.rightIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any dirty bit is set, including the all-ones start value that the
                // constructor's invalidateAll narrows to 0x10.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings (0x1f, 0x15, 0x13, 0x19) includes 0x10, so a
            // full refresh reaches the header and both icons.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered ChartConfigurator, is observed; any other id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataItem((ChartConfigurator) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the item to one dirty bit: id 0 (the whole object) sets 0x1, 341
     * sets 0x2, 103 sets 0x4 and 219 sets 0x8. Matching the masks in executeBindings, a change
     * with 341 refreshes only the header, 103 only the left icon and 219 only the right icon.
     * Returning true asks the base class to rebind.
     */
    private boolean onChangeDataItem(ChartConfigurator DataItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 341) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setDataItem(@Nullable ChartConfigurator DataItem) {
        // Moves the change listener from any previous item to the new one before the field is
        // replaced, so later property changes come from the current item.
        updateRegistration(0, DataItem);
        this.dataItem = DataItem;
        synchronized(this) {
            // Bit 0x1 is in every update mask, so a new item refreshes the header and both icons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChartConfigurator dataItem = this.dataItem;
        float nextAlpha = 0.0f;
        boolean nextClickable = false;
        String dataItemHeader = null;
        float previousAlpha;
        boolean previousClickable;
        // 0x1f covers the item bit, the three property bits and the full-refresh bit; with none of
        // them set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // A null item counts as not disabled, so the icon is fully opaque and clickable.
                // Example: isStartToday() returning true gives previousAlpha 0.5 and
                // previousClickable false.
                boolean previousDisabled = ((dataItem != null) ? dataItem.isStartToday() : false);
                if((dirtyFlags & 0x15L) != 0) {
                    if(previousDisabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                previousAlpha = previousDisabled ? 0.5f : 1.0f;
                previousClickable = !previousDisabled;
            }
            else {
                previousAlpha = 0.0f;
                previousClickable = false;
            }
            // When the item is null the header text stays null and is written as null.
            if ((dirtyFlags & 0x13L) != 0 && dataItem != null) {
                dataItemHeader = dataItem.getMonthYear();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                boolean nextDisabled = ((dataItem != null) ? dataItem.isEndToday() : false);
                if((dirtyFlags & 0x19L) != 0) {
                    if(nextDisabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                nextAlpha = nextDisabled ? 0.5f : 1.0f;
                nextClickable = !nextDisabled;
            }
        }
        else {
            previousAlpha = 0.0f;
            previousClickable = false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setAlpha needs API 11, so older builds only get the clickable state.
            if (getBuildSdkInt() >= 11) {
                this.rightIcon.setAlpha(nextAlpha);
            }
            this.rightIcon.setClickable(nextClickable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.leftIcon.setAlpha(previousAlpha);
            }
            this.leftIcon.setClickable(previousClickable);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.header, dataItemHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

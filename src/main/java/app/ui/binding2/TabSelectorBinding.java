/*
 * Binds a two-option tab control whose radio buttons reflect selectedOption and whose clicks are
 * sent to sortOrder. setSelectedOption sets bit 0x2, which updates both checked states.
 * setSortOrder sets bit 0x1, which no mask reads, so sortOrder is only consulted when a click
 * arrives. invalidateAll sets bit 0x8 to attach the click listeners. A click calls
 * sortOrder.selectClassType and does not change selectedOption, so the bound checked state changes
 * only through setSelectedOption.
 */
package app.ui.binding2;

import com.cyvator.databinding.LayoutClassesTabsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import callback.ClickHandler;

import app.booking.events.ClassType;
import app.booking.events.SortOrder;

public class TabSelectorBinding extends LayoutClassesTabsBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at first, so the binding reports pending work until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mOptionsGroup;

    private final View.OnClickListener mInstructorsCallback;

    private final View.OnClickListener mClassesCallback;

    public TabSelectorBinding(DataBindingComponent bindingComponent,

                              View root) {
        // Three slots and no ID map: the root layout at 0 and the two radio buttons at 1 and 2.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3,
                        sIncludes, sViewsWithIds));
    }

    private TabSelectorBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0,
                (RadioButton) bindings[1],
                (RadioButton) bindings[2]

        );
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.mOptionsGroup = (LinearLayout) bindings[0];
        this.mOptionsGroup.setTag(null);
        setRootTag(root);
        // mInstructorsCallback is built with 2 and mClassesCallback with 1, matching the onClick
        // cases; they are later set on secondOption and firstOption respectively.
        mInstructorsCallback = new ClickHandler(this, 2);
        mClassesCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelectedOption(ClassType item) {
        this.selectedOption = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void setSortOrder(SortOrder item) {
        // Bit 0x1 is in none of executeBindings' masks, so no view is updated.
        this.sortOrder = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        switch (sourceId) {
            case 1: {
                SortOrder sortOrder = this.sortOrder;
                // With no sortOrder set, the click is ignored.
                boolean handled = (sortOrder != null);
                if (handled) {
                    sortOrder.selectClassType(ClassType.CLASSES);
                }
                break;
            }
            case 2: {
                SortOrder sortOrder = this.sortOrder;
                boolean handled = (sortOrder != null);
                if (handled) {
                    sortOrder.selectClassType(ClassType.INSTRUCTORS);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedOptionClasses = false;
        boolean selectedOptionInstructors = false;
        ClassType selectedOption = this.selectedOption;

        // 0xa covers setSelectedOption and a full invalidate. Example: INSTRUCTORS leaves
        // firstOption unchecked and checks secondOption, while null or any other value unchecks
        // both.
        if ((dirtyFlags & 0xaL) != 0) {

            selectedOptionClasses = (selectedOption) == (ClassType.CLASSES);

            selectedOptionInstructors = (selectedOption) == (ClassType.INSTRUCTORS);
        }

        // Same mask as the block above, so the booleans computed there are the ones applied here.
        if ((dirtyFlags & 0xaL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstOption, selectedOptionClasses);
            CompoundButtonBindingAdapter.setChecked(this.secondOption, selectedOptionInstructors);
        }
        // Listeners are attached only on a full invalidate, such as the one the constructor runs.
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstOption.setOnClickListener(this.mClassesCallback);
            this.secondOption.setOnClickListener(this.mInstructorsCallback);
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
            // Overwrites pending bits with 0x8, which both masks include, so checked states and
            // listeners are all reapplied.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

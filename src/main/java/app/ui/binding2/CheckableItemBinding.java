/*
 * Binds a checkable list row: a checkbox, three text views and one view looked up only by id.
 * There are five values (checked, summary, two strings and enabled), each with its own dirty bit
 * from 0b1 to 0b10000, and 0b100000 forces a full rebind. Going by the code, setTitle's value ends
 * up in titleView, setSubtitle's value in summaryView, and setSummary's value in subtitleView.
 * executeBindings takes and clears the bits under the lock and updates only the views whose bits
 * are set.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPriceTotalBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.myperformanceiq.yogasix.R;

import app.ui.binding.VisibilityUtils;

public class CheckableItemBinding extends ItemPriceTotalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This view is found by its id and placed at index 5, and it is never bound to data.
        sViewsWithIds.put(R.id.view, 5);
    }

    private final ConstraintLayout mRoot;

    // One bit per bound variable; the highest bit requests a full rebind.
    private long mDirtyFlags = -1;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 6 slots: index 0 is the root layout, 1 to 4 are the bound views, and 5
        // is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The argument order must match the superclass constructor. The view at index 5 is passed
        // through but is neither cleared nor updated later.
        super(bindingComponent, root0, 0, (CheckBox) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (View) bindings[5]);
        this.checkBox.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root0);
        // Starts with the full-rebind bit, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        // Bit 0b1 is tested with the full-rebind bit as mask 0x21.
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSummary(CharSequence summary) {
        // Bit 0b10 drives the text of subtitleView.
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(336);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String title) {
        // The value is stored in the title field, and executeBindings writes it to summaryView
        // under bit 0b100.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0b100;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Bit 0b1000 drives the visibility of both the checkbox and subtitleView.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0b1000;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setTitle(String subtitle) {
        // The value is stored in the subtitle field, and executeBindings writes it to titleView
        // under bit 0b10000.
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0b10000;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field-to-local names cross over here: the local subtitle reads this.title, and the
        // local title reads this.subtitle.
        boolean checked = this.checked;
        CharSequence summary = this.summary;
        String subtitle = this.title;
        boolean enabled = this.enabled;
        String title = this.subtitle;
        // Each mask pairs one variable's bit with full-rebind bit 0b100000. For example,
        // setEnabled alone leaves 0b1000, and 0b1000 & 0b101000 is nonzero, so only the visibility
        // step runs and the text steps are skipped.
        long dirtyFlagsSummary = (dirtyFlags & 0b100010);
        long dirtyFlagsSubtitle = (dirtyFlags & 0b100100);
        long dirtyFlagsEnabled = (dirtyFlags & 0b101000);
        long dirtyFlagsTitle = (dirtyFlags & 0b110000);
        // 0x21 is 0b100001: the checked bit plus the full-rebind bit.
        if ((dirtyFlags & 0x21) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if (dirtyFlagsEnabled != 0) {
            // The enabled flag controls visibility here, not whether the views are enabled. One
            // flag drives both views, so they always share the same visibility.
            this.checkBox.setVisibility(VisibilityUtils.toVisibility(enabled));
            this.subtitleView.setVisibility(VisibilityUtils.toVisibility(enabled));
        }
        if (dirtyFlagsTitle != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtyFlagsSummary != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, summary);
        }
        if (dirtyFlagsSubtitle != 0) {
            TextViewBindingAdapter.setText(this.summaryView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit is part of every mask above.
            mDirtyFlags = 0b100000;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

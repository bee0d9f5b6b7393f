/*
 * Binds a checkable banking-details card. Typed setters store values in fields inherited from
 * CheckableItemBinding2, set one bit in mDirtyFlags, notify a property id and request a rebind.
 * executeBindings later takes a snapshot of the bits, clears them and pushes only the affected
 * values into the nine mapped views. Bit 0x200 is the full-refresh bit set by invalidateAll, and
 * every view block tests its own bit together with 0x200. The checked state switches the card
 * between two groups of views, and the click listener reaches the action button through a reused
 * DelegatingClickListener.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import app.ui.binding.VisibilityUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BankingCardBinding extends CheckableItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    /**
     * Card container whose visibility is driven by the checked state, together with the title,
     * subtitle and second texts.
     */
    private final MaterialCardView mboundView2;

    // Reused wrapper around the click listener.
    private DelegatingClickListener mOldClickWrapper;

    // This stored bitmap has a bit for each mutable variable that affects the UI of this binding.
    // During UI update, we check if any dirty flags affect any views, and update those views accordingly.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public BankingCardBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings walks the tree under root and fills nine slots, indexed as the layout
        // assigns them; both tables are null because nothing is included and no view is found by
        // id alone.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                        sViewsWithIds));
    }

    private BankingCardBinding(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The third argument 0 is the number of observable fields tracked, which is why
        // onFieldChange has nothing to handle; the views follow the order the superclass
        // constructor expects.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[5],
                (TextView) bindings[3],
                (CheckBox) bindings[4],
                (Button) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[1]);
        // Each tag used to locate a view while mapping is cleared once the view has been captured;
        // the root gets its own tag through setRootTag.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.firstText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view, replacing the initial -1
        // in mDirtyFlags.
        this.invalidateAll();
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
            // Assigns rather than ORs, because 0x200 alone reaches every view block and any
            // individual bits set earlier add nothing.
            mDirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setChecked(final boolean Checked) {
        // Every setter follows one pattern: store the field, set its bit under the lock shared
        // with executeBindings, notify its BR id, then schedule a rebind; 0x4 selects the
        // checked-dependent block.
        this.isChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLabel(final String Label) {
        // Stores into the inherited hint field; bit 0x80 makes executeBindings copy it into
        // secondText.
        this.hint = Label;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setSubLabel(final String SubLabel) {
        // subLabel under bit 0x2 becomes titleText's text.
        this.subLabel = SubLabel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setHint(final String Hint) {
        // Stores into the label field; bit 0x40 routes it to subtitleText's text.
        this.label = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setEnabledState(final boolean EnabledState) {
        // isSelected under bit 0x100 decides clickability: true makes the check box stop taking
        // clicks.
        this.isSelected = EnabledState;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean Selected) {
        // isVisible under bit 0x20 drives the action button's visibility.
        this.isVisible = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setClickListener(final View.OnClickListener ClickListener) {
        // Any new listener, null included, sets 0x1 so the button's listener is rewritten on the
        // next pass.
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(final int SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setVisibleState(final boolean VisibleState) {
        // isEnabled under bit 0x10 drives the check box's visibility.
        this.isEnabled = VisibleState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a setter running during
            // this pass leaves fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final View.OnClickListener ClickListener = this.clickListener;
        final String SubLabel = this.subLabel;
        final boolean checked1 = this.isChecked;
        final int SelectedIndex = this.selectedIndex;
        final boolean enabledState = this.isEnabled;
        final boolean selected1 = this.isVisible;
        final String hint = this.label;
        final String label1 = this.hint;
        final boolean selectedState = this.isSelected;
        DelegatingClickListener getClickListener;

        // The wrapper is prepared only when the click or full-refresh bit is set and a listener
        // exists; otherwise getClickListener stays null, which clears the button's listener in the
        // later click block when that bit is set.
        if ((dirtyFlags & 0x201L) != 0 && ClickListener != null) {
            // A single DelegatingClickListener is created lazily and kept; wrap swaps its delegate
            // and returns the same instance, so the button keeps one listener object across
            // rebinds.
            DelegatingClickListener oldClickWrapper = this.mOldClickWrapper;
            if (oldClickWrapper == null) {
                oldClickWrapper = new DelegatingClickListener();
                this.mOldClickWrapper = oldClickWrapper;
            }
            getClickListener = oldClickWrapper.wrap(ClickListener);
        } else {
            getClickListener = null;
        }

        final long checkedFlags = dirtyFlags & 0x204L;
        boolean notChecked;
        String actionText;
        if (checkedFlags != 0) {
            if (checkedFlags != 0) {
                dirtyFlags |= checked1 ? 0x800L : 0x400L;
            }
            notChecked = !checked1;
            // Example: checked1 true picks R.string.edit_banking_details for the button label and
            // false picks R.string.add_bank_info; notChecked is derived here so firstText can take
            // the opposite visibility.
            actionText = this.actionButton.getResources().getString(checked1 ? R.string.edit_banking_details
                    : R.string.add_bank_info);
        } else {
            actionText = null;
            notChecked = false;
        }
        // Computed only when bit 0x100 or 0x200 is set; for example setEnabledState(true) gives
        // false here, so the check box is made non-clickable.
        final boolean checkBoxClickable = (dirtyFlags & 0x300L) != 0 ? !selectedState : false;

        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, SubLabel);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // titleText, subtitleText, the card and secondText take their visibility from
            // checked1, while firstText takes it from notChecked, so the two groups get opposite
            // values in the same pass.
            this.titleText.setVisibility(VisibilityUtil.toVisibility(
                    checked1));
            this.subtitleText.setVisibility(VisibilityUtil.toVisibility(
                    checked1));
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.firstText.setVisibility(VisibilityUtil.toVisibility(
                    notChecked));
            this.mboundView2.setVisibility(VisibilityUtil.toVisibility(
                    checked1));
            this.secondText.setVisibility(VisibilityUtil.toVisibility(
                    checked1));
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, hint);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.checkBox.setClickable(checkBoxClickable);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.checkBox.setVisibility(VisibilityUtil.toVisibility(
                    enabledState));
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.actionButton.setOnClickListener(getClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.actionButton.setVisibility(VisibilityUtil.toVisibility(
                    selected1));
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, label1);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // This TextView.setText overload takes a string resource id, so SelectedIndex must
            // name an existing string resource.
            this.thirdText.setText(SelectedIndex);
        }
    }

    /**
     * Holds one replaceable delegate; the binding reuses a single instance, so the view keeps the
     * same listener object while the delegate changes.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public DelegatingClickListener wrap(final View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returns null for a null delegate so the caller clears the view's listener instead of
            // installing a wrapper with nothing to call.
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(final View View) {
            // Forwards to the current delegate, which wrap must have set to a non-null value
            // beforehand.
            this.delegate.onClick(View);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds a payment method row of nine views, all found by mapBindings without an id table. Nine
 * typed setters each store a value, set one dirty bit (click listener 1, subtitle 2, checked 4,
 * index 8, selected 16, completed 32, duration 64, title 128, locked 256) and request a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the lock. It touches only
 * views whose bit, or the full-rebind bit 512 from invalidateAll, is set. The checked flag drives
 * most of the row: it sets the visibility of the title, subtitle, duration, card and status views
 * and chooses the action button text, while the click listener reaches the button through one
 * reused ClickWrapper.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import app.ui.binding.VisibilityUtil;

public class PaymentMethodBinding extends LessonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because no view here is located by id; slots 0 to 8 all come from mapBindings without
     * this table.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Created on the first bind with a non-null listener and kept for later passes, so a new
     * listener only replaces the wrapper's target.
     */
    private ClickWrapper clickWrapper;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 512.
     */
    private long mDirtyFlags = -1;

    public PaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setDuration(@Nullable String duration) {
        this.mDuration = duration;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLocked(boolean locked) {
        this.mLocked = locked;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setCompleted(boolean completed) {
        this.mCompleted = completed;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setIndex(int index) {
        this.mIndex = index;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.mClickListener;
        String subtitle = this.mSubtitle;
        boolean checked = this.mChecked;
        int index = this.mIndex;
        boolean selected = this.mSelected;
        boolean completed = this.mCompleted;
        String duration = this.mDuration;
        String title = this.mTitle;
        boolean locked = this.mLocked;
        ClickWrapper actionButtonClickListener;
        // Mask 0x201 is the listener bit 1 plus bit 512; with no listener the button is given
        // null, which removes any earlier listener.
        if ((dirtyFlags & 0x201L) != 0 && clickListener != null) {
            ClickWrapper wrapper = clickWrapper;
            if (wrapper == null) {
                wrapper = new ClickWrapper();
                clickWrapper = wrapper;
            }
            // wrap returns the wrapper itself for a non-null listener.
            actionButtonClickListener = wrapper.wrap(clickListener);
        } else {
            actionButtonClickListener = null;
        }
        // Mask 0x204 is the checked bit 4 plus bit 512.
        long checkedFlags = dirtyFlags & 0x204L;
        boolean checkBoxClickableDefault = false;
        boolean unchecked;
        String actionButtonText;
        if (checkedFlags != 0) {
            if (checkedFlags != 0) {
                dirtyFlags |= checked ? 2048L : 1024L;
            }
            unchecked = !checked;
            // checked = true gives edit_billing_details and unchecked = false; checked = false
            // gives add_payment_method and unchecked = true.
            actionButtonText = actionButton.getResources()
                    .getString(checked ? R.string.edit_billing_details : R.string.add_payment_method);
        } else {
            actionButtonText = null;
            unchecked = false;
        }
        // Each mask pairs one setter's bit with 512, so a single setter call refreshes only its
        // own views while a full rebind refreshes all of them.
        long indexFlags = dirtyFlags & 0x208L;
        long selectedFlags = dirtyFlags & 0x210L;
        long completedFlags = dirtyFlags & 0x220L;
        long durationFlags = dirtyFlags & 0x240L;
        long titleFlags = dirtyFlags & 0x280L;
        long lockedFlags = dirtyFlags & 0x300L;
        // a locked item's check box does not react to taps
        boolean checkBoxClickable = lockedFlags != 0 ? !locked : checkBoxClickableDefault;

        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        // One checked value sets six outputs: subtitle, duration, card and title follow checked,
        // the status view follows its inverse, and the button gets the chosen text.
        if ((dirtyFlags & 0x204L) != 0) {
            this.subtitleView.setVisibility(VisibilityUtil.toVisibility(checked));
            this.durationView.setVisibility(VisibilityUtil.toVisibility(checked));
            TextViewBindingAdapter.setText(actionButton, actionButtonText);
            this.statusView.setVisibility(VisibilityUtil.toVisibility(unchecked));
            this.cardView.setVisibility(VisibilityUtil.toVisibility(checked));
            this.titleView.setVisibility(VisibilityUtil.toVisibility(checked));
        }
        if (durationFlags != 0) {
            TextViewBindingAdapter.setText(durationView, duration);
        }
        if (lockedFlags != 0) {
            // When lockedFlags is set, setLocked(true) makes the check box not clickable and
            // setLocked(false) makes it clickable again.
            this.checkBox.setClickable(checkBoxClickable);
        }
        if (selectedFlags != 0) {
            // The selected flag decides whether the check box is shown, separately from whether it
            // can be tapped.
            this.checkBox.setVisibility(VisibilityUtil.toVisibility(selected));
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
        if (completedFlags != 0) {
            // The completed flag sets the action button's visibility, independent of its text and
            // listener.
            this.actionButton.setVisibility(VisibilityUtil.toVisibility(completed));
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if (indexFlags != 0) {
            // The index is converted to a string so that it is printed as a number.
            this.indexView.setText(String.valueOf(index));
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
            // Replaces pending bits with 512, which is part of every mask in executeBindings.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private PaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(
                bindingComponent,
                root,
                /*localFieldCount*/ 0,
                    (TextView) bindings[5],
                    (TextView) bindings[3],
                    (CheckBox) bindings[4],
                    (Button) bindings[8],
                    (TextView) bindings[7],
                    (TextView) bindings[6],
                    (TextView) bindings[1]);
        // Each captured view's tag is cleared; bindings[0] and bindings[2] are the content layout
        // and card kept in this class, and the rest go to the superclass.
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.statusView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[2];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.indexView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards clicks to whichever listener was last passed to wrap, so one instance can stay
     * attached to the button while its target changes between passes.
     */
    public static class ClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickWrapper wrap(android.view.View.OnClickListener value) {
            listener = value;
            // Returning null for a null listener lets the caller set the result straight onto a
            // view to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            listener.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

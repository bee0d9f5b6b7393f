/*
 * Binds a settings screen to an observable settings item and an action listener. The screen has a
 * switch, a progress bar, a content section, a divider, two labels and an action button. The item
 * is observed as local field 0, and each watched property id sets its own dirty bit, so
 * executeBindings recomputes only values whose masks include that bit. The switch is two-way: its
 * checked state is pushed from the item and written back through an inverse listener. Button
 * clicks go through onClick to the listener's onAction2.
 */
package app.ui.binding2;

import databinding.FragmentBookingConfirmationBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.navigation.args.ActionListener;
import app.navigation.args.ObservableSettingsState;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;

import callback.ClickDispatcher;

public class SwitchBinding extends FragmentBookingConfirmationBinding implements ClickDispatcher.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout coordinator;
    private final ProgressBar progress;
    private final LinearLayout content;
    private final View divider;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final Button actionButton;
    private final View.OnClickListener actionClickListener;

    /**
     * -1L sets every bit, and the constructor's invalidateAll replaces it with 0x100 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;



    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The eight slots are 0 coordinator, 1 progress, 2 content, 3 switch (handed to the
        // superclass), 4 divider, 5 and 6 labels, and 7 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private SwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Switch) bindings[3]);
        // Construction fails without a binding component, because executeBindings calls its
        // setInvisible adapter.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.toggleSwitch.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.progress = (ProgressBar) bindings[1];
        this.progress.setTag(null);
        this.content = (LinearLayout) bindings[2];
        this.content.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.firstLabel = (TextView) bindings[5];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[6];
        this.secondLabel.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        setRootTag(root);

        // listeners
        this.actionClickListener = new ClickDispatcher(this, 1);

        invalidateAll();
    }

    private boolean onItemFieldChanged(ObservableSettingsState item, int propertyId) {
        // The bits are 0x1 for property 0 and item replacement, then 228 to 0x4, 224 to 0x8, 143
        // to 0x10, 344 to 0x20, 334 to 0x40 and 37 to 0x80. Any other id returns false, so no
        // rebind is requested.
        if (propertyId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (propertyId == 228) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (propertyId == 224) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (propertyId == 143) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (propertyId == 344) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (propertyId == 334) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (propertyId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((ObservableSettingsState) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ActionListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ObservableSettingsState item) {
        // Observation moves to the new item, so its property changes arrive at onFieldChange as
        // local field 0.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    // Two-way binding: the item stores the inverse of the switch state.
    private InverseBindingListener mCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs when the switch's checked state changes, and a null item drops the change.
            boolean checked = toggleSwitch.isChecked();
            ObservableSettingsState item = mItem;
            if (item != null) {
                item.setMetricsChecked(!checked);
            }
        }
    };

    @Override
    public final void onClick(int _id, android.view.View _view) {
        // The listener is read at click time and the click id is ignored, since only id 1 is
        // created.
        final ActionListener viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAction2();
        }
    }

    @Override
    protected void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ObservableSettingsState item = this.mItem;
        // These defaults apply when the item is null: texts stay null, checked becomes true,
        // visible stays false so the switch is enabled, and contentVisible stays false.
        String titleText = null;
        String subtitleText = null;
        String buttonText = null;
        boolean checked = false;
        boolean visible = false;
        boolean enabled = false;
        boolean contentVisible = false;
        // 0x1fd is every bit except 0x2, so changing only the view model recomputes nothing,
        // because the listener is read in onClick.
        if ((_flags & 0x1fd) != 0) {
            if ((_flags & 0x121) != 0 && item != null) {
                titleText = item.getPrimaryText();
            }
            if ((_flags & 0x111) != 0) {
                // the switch shows the inverse of item.isMetricsChecked()
                checked = !(item != null ? item.isMetricsChecked() : false);
            }
            if ((_flags & 0x141) != 0 && item != null) {
                subtitleText = item.getSecondaryText();
            }
            if ((_flags & 0x105) != 0) {
                visible = item != null ? item.isVisible() : false;
                // The switch is enabled exactly when the item is not visible.
                enabled = !visible;
            }
            if ((_flags & 0x109) != 0 && item != null) {
                contentVisible = item.isEnabled();
            }
            if ((_flags & 0x181) != 0 && item != null) {
                buttonText = item.getHintText();
            }
        }
        // For example, property 228 sets only 0x4, which passes this 0x105 check and no other. If
        // isVisible is true, the switch is disabled, the progress bar follows true, and both
        // labels and the button get setInvisible with true.
        if ((_flags & 0x105) != 0) {
            this.toggleSwitch.setEnabled(enabled);
            this.progress.setVisibility(VisibilityUtil.toVisibility(visible));
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.firstLabel, visible);
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.secondLabel, visible);
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.actionButton, visible);
        }
        if ((_flags & 0x111) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, checked);
        }
        // Listeners are installed only on a full refresh, since they do not depend on the item.
        if ((_flags & 0x100) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, (CompoundButton.OnCheckedChangeListener) null, this.mCheckedListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        // Content and divider share the item's isEnabled value.
        if ((_flags & 0x109) != 0) {
            this.content.setVisibility(VisibilityUtil.toVisibility(contentVisible));
            this.divider.setVisibility(VisibilityUtil.toVisibility(contentVisible));
        }
        if ((_flags & 0x121) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, titleText);
        }
        if ((_flags & 0x141) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, subtitleText);
        }
        if ((_flags & 0x181) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is set, including right after construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-refresh bit 0x100 is in every mask that updates views, so one pass
            // refreshes all of them.
            this.mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

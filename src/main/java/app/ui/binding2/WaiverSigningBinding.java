/*
 * Binds the health-check waiver screen to a WaiverState model and a HealthCheckWaiverView actions
 * handler. The model's fields decide which containers, progress bar and error retry are shown, the
 * message text, whether the sign button is enabled and whether the box is checked; ticking the box
 * writes back to the model through checkedListener. Clicks on back, sign and error retry go
 * through ClickHandler ids into onClick, which calls the handler. Setters and observed field
 * changes set bits in mDirtyFlags under a lock, and executeBindings takes and clears them, updates
 * only the matching views, then runs the included app bar and error bindings.
 */
package app.ui.binding2;

import databinding.FragmentHealthCheckWaiverBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.BR;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingListener;
import com.cyvator.core.BillingPresenter;
import com.cyvator.core.RationaleCallback;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.binding.VisibilityUtil;
import app.healthcheck.waiver.HealthCheckWaiverView;
import app.healthcheck.waiver.WaiverState;

public class WaiverSigningBinding extends FragmentHealthCheckWaiverBinding implements ClickHandler.ClickListener {

    //region Data Fields
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // writes the check box state back into the first model
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The box is read at change time; with no model set, the new state is stored nowhere.
            final boolean checked = WaiverSigningBinding.this.checkBox.isChecked();
            final WaiverState model = WaiverSigningBinding.this.mFirstModel;
            if (model != null) {
                model.setChecked(checked);
            }
        }
    };
    /**
     * Bit 1 means model replaced, 2 app bar changed, 4 actions handler replaced, 8 to 256 the
     * model's enabled, 62, 365, 120, 39 and 228 fields in that order, and 512 a full invalidation;
     * the starting -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout loadingContainer;
    private final FrameLayout contentContainer;
    private final ErrorStateBinding errorLayout;
    private final NestedScrollView scrollView;
    private final TextView titleText2;
    private final ProgressBar progressBar;
    private final View.OnClickListener errorClickListener;
    private final View.OnClickListener signClickListener;
    private final View.OnClickListener backClickListener;

    static {
        // Twelve views are mapped: view 1 holds the included app bar layout at index 9, view 2
        // holds the included error layout at index 10, and the view with id textView lands at
        // index 11.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_greeting_appbar"}, new int[]{9}, new int[]{R.layout.layout_greeting_appbar});
        sIncludes.setIncludes(2, new String[]{"layout_error"}, new int[]{10}, new int[]{R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 11);
    }
    //endregion

    //region Instance
    public WaiverSigningBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WaiverSigningBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two local field ids are reserved: 0 for the WaiverState model and 1 for the app bar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (GreetingAppbarBinding) bindings[9], (Button) bindings[7], (CheckBox) bindings[6], (CoordinatorLayout) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[11]);
        // The included app bar is registered as contained in this binding so its updates are
        // driven from here; the error layout gets the same treatment below.
        setContainedBinding(appBarLayout);
        this.actionButton.setTag(null);
        this.checkBox.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.contentContainer = (FrameLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.errorLayout = (ErrorStateBinding) bindings[10];
        setContainedBinding(errorLayout);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.titleText2 = (TextView) bindings[4];
        this.titleText2.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.rootContainer.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 must match the cases in onClick: 1 is back, 2 is sign and 3 is error
        // retry.
        errorClickListener = new ClickHandler(this, 3);
        signClickListener = new ClickHandler(this, 2);
        backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    //endregion

    //region Binding
    private boolean onGreetingAppbarChanged(final GreetingAppbarBinding binding, final int field) {
        // Only a whole-object change of the app bar sets bit 2.
        if (field == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each observable model field maps to its own bit, which executeBindings pairs with bit 1 and
     * bit 512 in a mask; a field id not listed returns false and triggers no rebind.
     */
    private boolean onViewModelChanged(final WaiverState model, final int field) {
        if (field == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        if (field == BR.enabled) {
            synchronized(this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        if (field == 62) {
            synchronized(this) {
                mDirtyFlags |= 16L;
                return true;
            }
        }
        if (field == 365) {
            synchronized(this) {
                mDirtyFlags |= 32L;
                return true;
            }
        }
        if (field == 120) {
            synchronized(this) {
                mDirtyFlags |= 64L;
                return true;
            }
        }
        if (field == 39) {
            synchronized(this) {
                mDirtyFlags |= 128L;
                return true;
            }
        }
        if (field == 228) {
            synchronized(this) {
                mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelChanged((WaiverState) object, fieldId);
            }
            case 1: {
                return onGreetingAppbarChanged((GreetingAppbarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setActionsHandler(final HealthCheckWaiverView model) {
        this.mSecondModel = model;
        synchronized(this) {
            // No view reads the handler during binding, because the click listeners look up
            // mSecondModel only when a click arrives, so a new handler takes effect at once.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setModel(final WaiverState model) {
        // Slot 0 registration moves observation to the new model, so field changes of the previous
        // model no longer reach onViewModelChanged.
        updateRegistration(0, model);
        this.mFirstModel = model;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Each case reads the handler at click time and does nothing if none has been set.
        switch (sourceId) {
            case 1: {
                // event 1
                final HealthCheckWaiverView item = this.mSecondModel;
                final boolean flag = item != null;
                if (flag) {
                    // event secondModel.onAction()
                    item.onAction();
                }
                break;
            }
            case 2: {
                // event 2
                final HealthCheckWaiverView item = this.mSecondModel;
                final boolean flag = item != null;
                if (flag) {
                    // event secondModel.onDataChanged()
                    item.onDataChanged();
                }
                break;
            }
            case 3: {
                // event 3
                final RationaleCallback item = this.mSecondModel;
                final boolean flag = item != null;
                if (flag) {
                    // event secondModel.onRationaleShown()
                    item.onRationaleShown();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean disabled = false;

        boolean checked = false;
        CharSequence message = null;
        boolean isSubmittable = false;
        boolean enabled = false;
        boolean visible = false;

        // Flags are copied and cleared under the lock, so changes that arrive while views update
        // set fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WaiverState model = this.mFirstModel;

        // 0x3f9 is bit 1, bits 8 to 256 and bit 512. Each read below uses a narrower mask of bit
        // 1, bit 512 and one field bit; for example, 0x211 = 1 + 16 + 512 for field 62.
        if ((dirtyFlags & 0x3f9L) != 0) {
            //region ViewModel model.isDisabled() value
            if ((dirtyFlags & 0x211L) != 0) {
                // With a null model, every value stays at its default false or null and is applied
                // as such.
                if (model != null) {
                    // read model.isDisabled()
                    disabled = model.isDisabled();
                }
            }
            //endregion
            //region ViewModel model.getMessage() value
            if ((dirtyFlags & 0x221L) != 0) {
                if (model != null) {
                    // read model.getMessage()
                    message = model.getMessage();
                }
            }
            //endregion
            //region ViewModel model.isVisible() value
            if ((dirtyFlags & 0x301L) != 0) {
                if (model != null) {
                    // read model.isVisible()
                    visible = model.getVisible();
                }
            }
            //endregion
            //region ViewModel model.isSubmittable() value
            if ((dirtyFlags & 0x281L) != 0) {
                // Field 39 (bit 128) alone, besides bits 1 and 512, gates the sign button through
                // mask 0x281.
                if (model != null) {
                    // read model.isSubmittable()
                    isSubmittable = model.getSubmittable();
                }
            }
            //endregion
            //region ViewModel model.isEnabled() value
            if ((dirtyFlags & 0x209L) != 0) {
                if (model != null) {
                    // read model.isEnabled()
                    enabled = model.getEnabled();
                }
            }
            //endregion
            //region ViewModel model.isChecked() value
            if ((dirtyFlags & 0x241L) != 0) {
                if (model != null) {
                    // read model.isChecked()
                    checked = model.getChecked();
                }
            }
            //endregion
        }

        //region Update bindings
        if ((dirtyFlags & 0x200L) != 0) {
            this.appBarLayout.setNavClickListener(backClickListener);
            this.appBarLayout.setDate(this.getRoot().getResources().getString(R.string.health_check_waiver_signing_subtitle));
            this.appBarLayout.setSubtitle(this.getRoot().getResources().getString(R.string.waiver_signing_title));
            this.actionButton.setOnClickListener(signClickListener);
            // Passing null adds no checked-change callback; checkedListener is what copies user
            // toggles into the model.
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);
            this.errorLayout.setMessage(this.getRoot().getResources().getString(R.string.error_generic_subtitle));
            this.errorLayout.setHeading(this.getRoot().getResources().getString(R.string.try_again));
            this.errorLayout.setActionLabel(this.getRoot().getResources().getString(R.string.error_generic_title));
            this.errorLayout.setClickListener(errorClickListener);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.actionButton.setEnabled(isSubmittable);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checked);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // A single value, the enabled field (bit 8), drives both the content container and the
            // error layout's retry visibility.
            this.contentContainer.setVisibility(VisibilityUtil.toVisibility(enabled));
            this.errorLayout.setRetryVisible(enabled);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The scroll view and content layout follow model.isDisabled(), whose field 62 maps to
            // bit 16.
            this.scrollView.setVisibility(VisibilityUtil.toVisibility(disabled));
            this.contentLayout.setVisibility(VisibilityUtil.toVisibility(disabled));
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, message);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.progressBar.setVisibility(VisibilityUtil.toVisibility(visible));
        }
        // Included bindings run after this binding has set their variables, so they render the
        // values assigned in this pass.
        ViewDataBinding.executeBindingsOn(this.appBarLayout);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        //endregion
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either included layout still has work, even when this
        // binding's own flags are clear.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L;
        }
        // Included layouts are invalidated too, so a full refresh redraws the app bar and error
        // view along with this layout.
        appBarLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

/*
 * Binds a waiver-signing screen to an observed TextInputViewModel item and to a detail object that
 * handles clicks. Property changes on the item map to single dirty bits, and executeBindings reads
 * the matching getters to set the button's enabled state, the check box, the error frame, the
 * content visibility, the title text and the progress bar. The check box is two-way: agreeListener
 * writes the user's choice back through item.setEnabled. Clicks arrive through onClick with a
 * dispatcher id and go to the detail, and nothing happens when it is null. The included greeting
 * app bar and error layout rebind at the end of every pass.
 */
package app.ui.binding2;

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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.onboarding2.AuthNavigationView;
import app.onboarding2.TextInputViewModel;
import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.DataChangeListener;
import com.cyvator.core.RationaleCallback;

public class WaiverScreenBinding extends FragmentWaiverBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    static {
        // Slot 1 includes the greeting app bar at slot 9, and slot 2 includes the error layout at
        // slot 10.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1,
                new String[] {"layout_greeting_appbar"},
                new int[] {9},
                new int[] {R.layout.layout_greeting_appbar});
        includes.setIncludes(2,
                new String[] {"layout_error"},
                new int[] {10},
                new int[] {R.layout.layout_error});
        viewIds = new SparseIntArray();
        // textView is found by id at slot 11.
        viewIds.put(R.id.textView, 11);
    }

    // writes the check box state back to the item
    private InverseBindingListener agreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The item is read when the check box changes, so the current item gets the value, and
            // a null item ignores it.
            boolean checked = WaiverScreenBinding.this.agreeCheckBox.isChecked();
            TextInputViewModel item = WaiverScreenBinding.this.item;
            if (item != null) {
                item.setEnabled(checked);
            }
        }
    };

    private final FrameLayout topFrame;

    private final FrameLayout errorFrame;

    private final NestedScrollView scrollView;

    private final TextView titleText;

    private final GreetingAppbarBinding greeting;

    private final ErrorStateBinding errorLayout;

    private final View.OnClickListener navigationListener;

    private final View.OnClickListener buttonListener;

    private final ProgressBar progressBar;

    private final View.OnClickListener retryListener;

    /**
     * Bits: 0x1 item replaced, 0x2 detail, 0x4 to 0x80 one per observed item property, 0x100 full
     * refresh.
     */
    private long dirtyFlags = -1L;

    public WaiverScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private boolean onItemChanged(TextInputViewModel viewModel, int fieldId) {
        // Field id 0 marks the same bit as replacing the item, and every getter mask includes 0x1.
        // Each other id sets one bit that a single mask in executeBindings tests. For example, id
        // 120 sets 0x20, which is tested only by the 0x121 check box mask.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((TextInputViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDetail(AuthNavigationView detail) {
        this.detail = detail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // No update mask tests 0x2, because the detail is read only when a click happens.
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setItem(TextInputViewModel item) {
        // The new item is observed as local field 0 before it is stored, so its property changes
        // reach onItemChanged.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The ids match the dispatchers: 1 is the greeting's navigation listener, 2 is the error
        // layout's retry listener and 3 is the action button.
        switch(sourceId) {
            case 1: {
                ActionCallback detail = this.detail;

                boolean detailJavaLangObjectNull = (detail) != (null);

                if (detailJavaLangObjectNull) {

                    detail.onAction();
                }
                break;
            }
            case 2: {
                DataChangeListener detail = this.detail;

                boolean detailJavaLangObjectNull = (detail) != (null);

                if (detailJavaLangObjectNull) {

                    detail.onDataChanged();
                }
                break;
            }
            case 3: {
                RationaleCallback detail = this.detail;

                boolean detailJavaLangObjectNull = (detail) != (null);

                if (detailJavaLangObjectNull) {

                    detail.onRationaleShown();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TextInputViewModel item = this.item;
        boolean buttonEnabled = false;
        boolean progressVisible;
        boolean agreeChecked;
        CharSequence itemText;
        boolean contentVisible;
        boolean errorVisible;

        // 0x1fd covers every bit except 0x2. Each getter is called only when its own mask hits and
        // the item is non-null, and otherwise the local falls back to false or null.
        if ((dirtyFlags & 0x1fdL) != 0L) {
            contentVisible = (dirtyFlags & 0x109L) != 0L && item != null ? item.isHidden() : false;
            itemText = (dirtyFlags & 0x111L) != 0L && item != null ? item.getText() : null;
            progressVisible = (dirtyFlags & 0x181L) != 0L && item != null ? item.getChecked() : false;
            boolean submittable = (dirtyFlags & 0x141L) != 0L && item != null ? item.isSubmittable() : false;
            errorVisible = (dirtyFlags & 0x105L) != 0L && item != null ? item.getVisible() : false;
            if ((dirtyFlags & 0x121L) != 0L && item != null) {
                buttonEnabled = item.getEnabled();
            }
            // buttonEnabled first holds getEnabled for the check box, then takes the isSubmittable
            // result for the button. After only a change that sets 0x20, the check box updates and
            // the button's 0x141 branch is skipped.
            agreeChecked = buttonEnabled;
            buttonEnabled = submittable;
        } else {
            itemText = null;
            agreeChecked = false;
            errorVisible = false;
            contentVisible = false;
            progressVisible = false;
        }

        if ((dirtyFlags & 0x141L) != 0L) {
            this.actionButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            this.actionButton.setOnClickListener(buttonListener);
            // Installs agreeListener as the inverse listener, so a user toggle writes back to the
            // item.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeListener);
            this.greeting.setNavClickListener(navigationListener);
            // The greeting and the error layout get fixed strings only on a full refresh.
            this.greeting.setDate(getRoot().getResources().getString(R.string.waiver_signing_subtitle));
            this.greeting.setSubtitle(getRoot().getResources().getString(R.string.waiver_signing_title));
            this.errorLayout.setMessage(getRoot().getResources().getString(R.string.error_generic_subtitle));
            this.errorLayout.setHeading(getRoot().getResources().getString(R.string.try_again));
            this.errorLayout.setActionLabel(getRoot().getResources().getString(R.string.error_generic_title));
            this.errorLayout.setClickListener(retryListener);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreeChecked);
        }
        if ((dirtyFlags & 0x105L) != 0L) {

            // The error frame and the retry control both follow getVisible.
            this.errorFrame.setVisibility(VisibilityUtils.toVisibility(errorVisible));
            this.errorLayout.setRetryVisible(errorVisible);
        }
        if ((dirtyFlags & 0x109L) != 0L) {

            // The scroll view and the content layout both follow isHidden.
            this.scrollView.setVisibility(VisibilityUtils.toVisibility(contentVisible));
            this.contentLayout.setVisibility(VisibilityUtils.toVisibility(contentVisible));
        }
        if ((dirtyFlags & 0x111L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, itemText);
        }
        if ((dirtyFlags & 0x181L) != 0L) {

            // The progress bar follows getChecked.
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(progressVisible));
        }
        executeBindingsOn(greeting);
        executeBindingsOn(errorLayout);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (greeting.hasPendingBindings()) {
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
                // A full refresh also invalidates both included bindings so that they redraw.
                dirtyFlags = 0x100L;
        }
        greeting.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    private WaiverScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the observed item. Slots 7, 6, 1, 5 and 11 go to the superclass
        // constructor.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (CheckBox) bindings[6]
            , (CoordinatorLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[11]
            );
        this.actionButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.topFrame = (FrameLayout) bindings[0];
        this.topFrame.setTag(null);
        this.greeting = (GreetingAppbarBinding) bindings[9];
        setContainedBinding(this.greeting);
        this.errorFrame = (FrameLayout) bindings[2];
        this.errorFrame.setTag(null);
        this.errorLayout = (ErrorStateBinding) bindings[10];
        setContainedBinding(this.errorLayout);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.buttonListener = new ClickDispatcher(this, 3);
        this.navigationListener = new ClickDispatcher(this, 1);
        this.retryListener = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

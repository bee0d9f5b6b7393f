/*
 * Binds a phone-entry form in which a PhoneViewModel2 supplies texts, verify mode, validity and an
 * input field, a Boolean drives a progress bar, and a PhoneEventListener receives four kinds of
 * clicks. Setters and observed-field callbacks each set one dirty bit. executeBindings snapshots
 * the bits, reads view-model values only under the masks that need them, and pushes text,
 * visibility, enabled state and the input field into the views and the included input binding.
 * Slot 0 observes the view model, slot 1 is handled as the included input binding, and slot 2
 * observes the model's current input field, re-registered whenever it is re-read.
 */
package app.ui.binding2;

import databinding.FragmentPhoneBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityUtil;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ValidatedTextField;
import phone.PhoneEventListener;
import phone.PhoneViewModel2;

public class InputFormBinding extends FragmentPhoneBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // One include, placed in slot 9 under the root at slot 0 and handed to the superclass as
        // the binding later registered through ivPhone.
        sIncludes.setIncludes(0, new String[] {"part_input_text"}, new int[] {9}, new int[] {R.layout.part_input_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNavBar, 10);
        sViewsWithIds.put(R.id.vLine, 11);
    }
    // views
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Root and progress bar are held here because the superclass constructor takes no parameter
     * for them.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ProgressBar progressBar;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;

    public InputFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local field slots, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (Button) bindings[7]
            , (Group) bindings[6]
            , (ViewModelBinding) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[11]
        );
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.group.setTag(null);
        this.setContainedBinding(ivPhone);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        // listeners
        this.setRootTag(root);
        // Each listener carries its own id, 1 to 4, which onClick switches on. executeBindings
        // attaches 1 to icon, 2 to titleText, 4 to actionButton and 3 to footerText.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        // initialize
        this.invalidateAll();
    }

    // callback impls
    @Override
    public final void onClick(int viewId, View view) {
        // The listener is read at click time, so clicks go to whatever setSecondaryItem last
        // stored and do nothing while it is null. Example: tapping footerText arrives with id 3
        // and calls onNextStep.
        switch(viewId) {
            case 1: {
                PhoneEventListener _target = secondaryItem;
                if (_target != null) {
                    _target.onVerified();
                }
                break;
            }
            case 2: {
                PhoneEventListener _target = secondaryItem;
                if (_target != null) {
                    _target.onSkip();
                }
                break;
            }
            case 3: {
                PhoneEventListener _target3 = secondaryItem;
                if (_target3 != null) {
                    _target3.onNextStep();
                }
                break;
            }
            case 4: {
                PhoneEventListener _target = secondaryItem;
                if (_target != null) {
                    _target.onError();
                }
                break;
            }
        }
    }

    @Override
    public void setSecondaryItem(PhoneEventListener secondaryItem) {
        this.secondaryItem = secondaryItem;
        // Bit 0x10 is in no mask of executeBindings; the listener reaches clicks through the field
        // directly.
        synchronized(this) { this.mDirtyFlags |= 0x10L; }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        // Bit 0x8 is part of mask 0x48, which controls only the progress bar.
        synchronized(this) { this.mDirtyFlags |= 0x8L; }
        this.notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setPrimaryItem(PhoneViewModel2 primaryItem) {
        // Moves the slot-0 observation to the new model so its property changes arrive in
        // onChangeViewModel. Without this, later changes inside the model would not refresh the
        // views.
        this.updateRegistration(0, primaryItem);
        this.primaryItem = primaryItem;
        synchronized(this) { this.mDirtyFlags |= 0x1L; }
        this.notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included input binding still has work.
        synchronized (this) { if (mDirtyFlags != 0) return true; }

        if (ivPhone.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x40 is the full-rebind bit and appears in every mask in executeBindings, so the first
        // pass after construction sets all values and listeners.
        synchronized (this) { mDirtyFlags = 0x40L; }

        ivPhone.invalidateAll();
        this.requestRebind();
    }

    /**
     * The initial all-ones value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((PhoneViewModel2) var, fieldId);
            case 1 :
                return onChangeInputPart((ViewModelBinding) var, fieldId);
            case 2 :
                return onChangeItem((ValidatedTextField) var, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and sets the same bit as setPrimaryItem. Property
     * 39 sets 0x20, which only masks 0x65 and 0x61 include, so it refreshes button enablement
     * alone.
     */
    private boolean onChangeViewModel(PhoneViewModel2 var, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { this.mDirtyFlags |= 0x1L; }
            return true;
        }
        if (fieldId == 39) {
            synchronized (this) { this.mDirtyFlags |= 0x20L; }
            return true;
        }
        return false;
    }
    private boolean onChangeInputPart(ViewModelBinding var, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { this.mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }
    /**
     * Fired for the input field registered in slot 2. Bit 0x4 makes mask 0x45 re-read the field
     * and send it to the included binding again.
     */
    private boolean onChangeItem(ValidatedTextField var, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { this.mDirtyFlags |= 0x4L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        {
            // Taken and cleared under the lock, so changes arriving during this pass set new bits
            // and schedule another pass.
            synchronized (this) { dirtyFlags = mDirtyFlags;  mDirtyFlags = 0;}
        }

        // externals
        final PhoneViewModel2 viewModel = primaryItem;
        final Boolean enabled = this.enabled;

        // values
        ValidatedTextField inputField = null;
        String buttonText = null;
        String title;
        String subtitle;
        boolean groupVisible;
        boolean buttonEnabled;

        // region viewModel
        if ((dirtyFlags & 0x65L) != 0) {
            // Texts and verify mode are re-read only on a full rebind or a new model, and a null
            // model yields null texts and false. Example: snapshot 0x20 enters the region but
            // fails 0x41, so these locals are nulled yet never applied, because the matching view
            // block also tests 0x41.
            if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                buttonText = viewModel.getSecondButtonTitle();
                title = viewModel.getTitle();
                subtitle = viewModel.getSubtitle();
                groupVisible = viewModel.isVerifyMode();
            } else {
                buttonText = null;
                title = null;
                subtitle = null;
                groupVisible = false;
            }
            // Re-reading the input field also moves the slot-2 observation to it, so edits on the
            // current field, not a replaced one, reach onChangeItem.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    inputField = viewModel.getInputField();
                }
                this.updateRegistration(2, inputField);
            }
            // Validity is also re-read for property 39, so the button's enabled state can change
            // without touching any texts.
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                buttonEnabled = viewModel.isValid();
            } else {
                buttonEnabled = false;
            }
        } else {
            subtitle = null;
            title = null;
            inputField = null;
            buttonEnabled = false;
            groupVisible = false;
        }
        // endregion viewModel

        final long enabledFlags = dirtyFlags & 0x48L;
        // A null Boolean yields false through safeUnbox; outside mask 0x48 the value is unused.
        final boolean progressVisible = enabledFlags != 0 ? safeUnbox(enabled) : false;

        // Listeners are attached only on a full rebind, because the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.icon.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback4);
            this.footerText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            this.group.setVisibility(VisibilityUtil.toVisibility(groupVisible));
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // hintText receives the title and subtitleText the subtitle, while titleText only gets
            // a click listener.
            TextViewBindingAdapter.setText(this.hintText, title);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.ivPhone.setViewModel(inputField);
        }
        if (enabledFlags != 0) {
            this.progressBar.setVisibility(VisibilityUtil.toVisibility(progressVisible));
        }

        // The included input binding applies the field it was just given before this pass ends.
        executeBindingsOn(ivPhone);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

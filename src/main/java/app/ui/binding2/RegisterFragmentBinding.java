/*
 * Binds a registration screen's views to a RegistrationViewModel and an EmailCheckView, and tracks
 * in a 64-bit dirty mask which parts of the screen need refreshing. Setters and change callbacks
 * only set bits and ask for a rebind. executeBindings later takes and clears the mask under the
 * instance lock, re-reads the changed model values, moves listeners to the current text fields and
 * writes only the views whose bits are set. An app-bar binding and five included text-input
 * bindings get their values first and are executed at the end of the same pass. Clicks on four
 * views go through one callback method, which forwards them to the EmailCheckView stored by setRv.
 */
package app.ui.binding2;

import databinding.FragmentRegisterBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.BackCallback;
import com.cyvator.core.ValidatedTextField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnClickListener;
import app.onboarding2.EmailCheckView;
import app.onboarding2.RegistrationViewModel;

/**
 * Implements the click listener interface so that each OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class RegisterFragmentBinding extends FragmentRegisterBinding implements OnClickListener.Listener {

    /**
     * 16 is the total number of binding slots and matches the count given to mapBindings. Slot 1
     * hosts the app-bar include at slot 7, and slot 2 hosts five text-input includes at slots 8 to
     * 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to slots 13 to 15, so mapBindings can place these views in the array by
     * their id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[]{"layout_greeting_appbar"},
                new int[]{7},
                new int[]{com.myperformanceiq.yogasix.R.layout.layout_greeting_appbar});
        sIncludes.setIncludes(2,
                new String[]{"part_input_text", "part_input_text", "part_input_text",
                        "part_input_text", "part_input_text"},
                new int[]{8, 9, 10, 11, 12},
                new int[]{com.myperformanceiq.yogasix.R.layout.part_input_text, com.myperformanceiq.yogasix.R.layout.part_input_text, com.myperformanceiq.yogasix.R.layout.part_input_text,
                        com.myperformanceiq.yogasix.R.layout.part_input_text, com.myperformanceiq.yogasix.R.layout.part_input_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.studio_title, 13);
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.studio_layout, 14);
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.studio_input_layout, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final FrameLayout mRootLayout;
    @androidx.annotation.NonNull
    private final CoordinatorLayout mCoordinatorLayout;
    /**
     * Child binding for the app bar; invalidateAll, hasPendingBindings and executeBindings treat
     * it the same way as the five input bindings.
     */
    private final GreetingAppbarBinding appbarBinding;
    @androidx.annotation.NonNull
    private final ConstraintLayout mContentLayout;
    // listeners
    private final View.OnClickListener mStudioButtonClickCallback;
    /**
     * Each listener is built once in the constructor but is attached to its view only in a pass
     * that carries the full-rebind bit 0x10000.
     */
    private final View.OnClickListener mNavClickCallback;
    private final View.OnClickListener mSubmitClickCallback;
    private final View.OnClickListener mStudioInputClickCallback;

    /**
     * mapBindings walks the root's view tree into a 16-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then takes views and included bindings out of
     * that array by slot.
     */
    public RegisterFragmentBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up matches the local field ids 0 to 10 that onFieldChange handles. The
        // other arguments are slot entries cast to the view and binding types they hold.
        super(bindingComponent, root, 11
                , (ViewModelBinding) bindings[8]
                , (ViewModelBinding) bindings[9]
                , (TextView) bindings[5]
                , (ViewModelBinding) bindings[10]
                , (Button) bindings[6]
                , (ViewModelBinding) bindings[12]
                , (ViewModelBinding) bindings[11]
                , (Button) bindings[4]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[15]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[13]
        );
        // Registers each included binding as a child of this one; the views that are not includes
        // instead have their mapping tag cleared below.
        setContainedBinding(this.email);
        setContainedBinding(this.firstName);
        this.studioTitleView.setTag(null);
        setContainedBinding(this.lastName);
        // Slot 0 is the root view and slots 1 and 2 are the containers that hold the includes
        // listed in sIncludes.
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCoordinatorLayout = (CoordinatorLayout) bindings[1];
        this.mCoordinatorLayout.setTag(null);
        this.appbarBinding = (GreetingAppbarBinding) bindings[7];
        setContainedBinding(this.appbarBinding);
        this.mContentLayout = (ConstraintLayout) bindings[2];
        this.mContentLayout.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.password);
        setContainedBinding(this.phoneNumber);
        this.studioButton.setTag(null);
        this.studioNameInput.setTag(null);
        // Tags the root with this binding so the binding can later be found from its root view.
        setRootTag(root);
        // listeners
        mStudioButtonClickCallback = new OnClickListener(this, 3);
        mNavClickCallback = new OnClickListener(this, 1);
        mSubmitClickCallback = new OnClickListener(this, 4);
        // The number given to each listener is the sourceId that _internalCallbackOnClick later
        // receives.
        mStudioInputClickCallback = new OnClickListener(this, 2);
        // Runs last, once every field including the four listeners is set. It replaces the
        // all-ones starting mask with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 16 is enough, because every write test in executeBindings includes
        // 0x10000, so the next pass computes every model value and writes every view.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Each include is invalidated too, so its own views are rewritten when executeBindingsOn
        // runs it at the end of the next pass.
        appbarBinding.invalidateAll();
        email.invalidateAll();
        firstName.invalidateAll();
        lastName.invalidateAll();
        phoneNumber.invalidateAll();
        password.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read under the same lock that every writer of it uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in any include also counts, so the first include that reports pending work
        // ends the check with true.
        if (appbarBinding.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (firstName.hasPendingBindings()) {
            return true;
        }
        if (lastName.hasPendingBindings()) {
            return true;
        }
        if (phoneNumber.hasPendingBindings()) {
            return true;
        }
        if (password.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRv(@androidx.annotation.Nullable EmailCheckView Card) {
        mPaymentState = Card;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setPayment(@androidx.annotation.Nullable RegistrationViewModel Payment) {
        updateRegistration(0, Payment);
        this.mCardState = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RegistrationViewModel) object, fieldId);
            case 1 :
                return onChangeObservableField1((ValidatedTextField) object, fieldId);
            case 2 :
                return onChangeObservableField4((ValidatedTextField) object, fieldId);
            case 3 :
                return onChangeInputField8((ViewModelBinding) object, fieldId);
            case 4 :
                return onChangeObservableField16((ValidatedTextField) object, fieldId);
            case 5 :
                return onChangeInputField32((ViewModelBinding) object, fieldId);
            case 6 :
                return onChangeInputField64((ViewModelBinding) object, fieldId);
            case 7 :
                return onChangeObservableField128((ValidatedTextField) object, fieldId);
            case 8 :
                return onChangeInputField256((ViewModelBinding) object, fieldId);
            case 9 :
                return onChangeInputField9((ViewModelBinding) object, fieldId);
            case 10 :
                return onChangeObservableField1024((ValidatedTextField) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed, so bit 0x1 refreshes everything derived from it.
     * The other recognised ids each set one bit that feeds a single view: 279 sets 0x1000 (studio
     * name text), 77 sets 0x2000 (studio button visibility), 269 sets 0x4000 (studio title
     * visibility) and 39 sets 0x8000 (submit enabled).
     */
    private boolean onChangeViewModel(RegistrationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-value changes (fieldId 0) count here. Bit 0x2 makes the next pass read the email
     * field again and hand it to the email input.
     */
    private boolean onChangeObservableField1(ValidatedTextField ObservableField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is outside every test in executeBindings, so this change only schedules a pass in
     * which the included bindings are executed.
     */
    private boolean onChangeInputField8(ViewModelBinding InputField8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableField4(ValidatedTextField ObservableField4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputField32(ViewModelBinding InputField32, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableField16(ValidatedTextField ObservableField16, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputField64(ViewModelBinding InputField64, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableField128(ValidatedTextField ObservableField128, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputField256(ViewModelBinding InputField256, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputField9(ViewModelBinding InputField9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableField1024(ValidatedTextField ObservableField1024, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is swapped out under the lock, so a bit set by a callback during this pass
        // lands in the fresh mask and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works against one instance even
        // if setPayment runs meanwhile.
        RegistrationViewModel paymentState = mCardState;
        int paymentStateUsStudioModeVisibility = 0;
        ValidatedTextField paymentStateObservableField1024 = null;
        ValidatedTextField paymentStateObservableField1;
        ValidatedTextField paymentStateObservableField16;
        String paymentStateUsStudioMode;
        ValidatedTextField paymentStateObservableField128;
        boolean paymentStateBookAppointmentEnabled;
        int paymentStateStudioButtonVisibility;
        ValidatedTextField paymentStateObservableField4x;

        // 0x1f497 is the union of all model-derived tests (bits 0, 1, 2, 4, 7, 10 and 12 to 16).
        // For example, a mask of only 0x8 takes the else branch with default values, and no outer
        // view is written.
        if ((dirtyFlags & 0x1f497L) != 0) {
            // Each getter runs only when its own bit, the model bit 0x1 or the full-rebind bit is
            // set; for example, 0x2 alone re-reads just the email field.
            if ((dirtyFlags & 0x10003L) != 0) {
                    if (paymentState != null) {
                        paymentStateObservableField1 = paymentState.getEmailField();
                    } else {
                        paymentStateObservableField1 = null;
                    }
                    // Moves listener id 1 to the field returned now, so a replaced field stops
                    // reporting here. With no model, null is registered and id 1 observes nothing.
                    updateRegistration(1, paymentStateObservableField1);
            } else {
                paymentStateObservableField1 = null;
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                    if (paymentState != null) {
                        paymentStateObservableField4x = paymentState.getPhoneField();
                    } else {
                        paymentStateObservableField4x = null;
                    }
                    updateRegistration(2, paymentStateObservableField4x);
            } else {
                paymentStateObservableField4x = null;
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                    if (paymentState != null) {
                        paymentStateObservableField16 = paymentState.getLastNameField();
                    } else {
                        paymentStateObservableField16 = null;
                    }
                    updateRegistration(4, paymentStateObservableField16);
            } else {
                paymentStateObservableField16 = null;
            }
            // The studio name is read only under bit 0x1000, the model bit or a full rebind, and
            // is null without a model.
            paymentStateUsStudioMode = (dirtyFlags & 0x11001L) != 0 && paymentState != null ? paymentState.getStudioName() : null;
            if ((dirtyFlags & 0x10081L) != 0) {
                    if (paymentState != null) {
                        paymentStateObservableField128 = paymentState.getPasswordField();
                    } else {
                        paymentStateObservableField128 = null;
                    }
                    updateRegistration(7, paymentStateObservableField128);
            } else {
                paymentStateObservableField128 = null;
            }
            // The false default leaves the submit button disabled whenever there is no model.
            paymentStateBookAppointmentEnabled = (dirtyFlags & 0x18001L) != 0 && paymentState != null ? paymentState.getCanSubmit() : false;
            // With no model the local keeps the null it was declared with, and null is registered
            // at id 10.
            if ((dirtyFlags & 0x10401L) != 0) {
                    if (paymentState != null) {
                        paymentStateObservableField1024 = paymentState.getFirstNameField();
                    }
                    updateRegistration(10, paymentStateObservableField1024);
            }
            // The default of 0 is View.VISIBLE, so the studio button shows when there is no model.
            paymentStateStudioButtonVisibility = (dirtyFlags & 0x12001L) != 0 && paymentState != null ? paymentState.getStudioNameVisibility() : 0;
            // A false referral mode, or no model, gives View.GONE for the studio title; true
            // leaves it at 0 (visible). The branch taken is also recorded in bit 0x40000 or
            // 0x20000 of the local mask.
            long studioTitleFlags = dirtyFlags & 0x14001L;
            if (studioTitleFlags != 0) {
                boolean usStudioModeVisible;
                if (paymentState != null) {
                    usStudioModeVisible = paymentState.getReferralMode();
                } else {
                    usStudioModeVisible = false;
                }
                if (studioTitleFlags != 0) {
                    dirtyFlags |= usStudioModeVisible ? 0x40000L : 0x20000L;
                }
                if (!usStudioModeVisible) {
                    paymentStateUsStudioModeVisibility = View.GONE;
                }
            }
        } else {
            paymentStateUsStudioModeVisibility = 0;
            paymentStateStudioButtonVisibility = 0;
            paymentStateBookAppointmentEnabled = false;
            paymentStateObservableField1 = null;
            paymentStateObservableField1024 = null;
            paymentStateObservableField16 = null;
            paymentStateObservableField4x = null;
            paymentStateObservableField128 = null;
            paymentStateUsStudioMode = null;
        }
        // Each view write uses the same test its value was computed under, so a view is touched
        // only when its inputs changed. For example, bit 0x2000 alone rewrites only the studio
        // button's visibility.
        if ((dirtyFlags & 0x10003L) != 0) {
            this.email.setViewModel(paymentStateObservableField1);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.firstName.setViewModel(paymentStateObservableField1024);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.studioTitleView.setVisibility(paymentStateUsStudioModeVisibility);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            this.lastName.setViewModel(paymentStateObservableField16);
        }
        // Listeners and the two resource strings never depend on the model, so they are written
        // only on a full rebind.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.appbarBinding.setNavClickListener(mNavClickCallback);
            this.appbarBinding.setDate(getRoot().getResources().getString(com.myperformanceiq.yogasix.R.string.register_subtitle));
            this.appbarBinding.setSubtitle(getRoot().getResources().getString(com.myperformanceiq.yogasix.R.string.register_title));
            this.submitButton.setOnClickListener(mSubmitClickCallback);
            this.studioButton.setOnClickListener(mStudioButtonClickCallback);
            this.studioNameInput.setOnClickListener(mStudioInputClickCallback);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // Guarded by 0x18001, so property id 39 or a new model re-evaluates whether submit is
            // enabled.
            this.submitButton.setEnabled(paymentStateBookAppointmentEnabled);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.password.setViewModel(paymentStateObservableField128);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            this.phoneNumber.setViewModel(paymentStateObservableField4x);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.studioButton.setVisibility(paymentStateStudioButtonVisibility);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            TextViewBindingAdapter.setText(this.studioNameInput, paymentStateUsStudioMode);
        }
        // The includes run after they have received their fields above, so they bind to the new
        // values in this same pass.
        executeBindingsOn(appbarBinding);
        executeBindingsOn(email);
        executeBindingsOn(firstName);
        executeBindingsOn(lastName);
        executeBindingsOn(phoneNumber);
        executeBindingsOn(password);
    }

    // source ids: 1 navigation, 2 studio name input, 3 studio button, 4 submit button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each branch copies mPaymentState into a local once and skips the call when it is null,
        // so clicks before setRv do nothing. Sources 2 and 3 both call onRetry.
        if (sourceId == 1) {
            ActionCallback backCallback = mPaymentState;
            if (backCallback != null) {
                backCallback.onAction();
            }
        } else if (sourceId == 2) {
            EmailCheckView paymentState = mPaymentState;
            if (paymentState != null) {
                paymentState.onRetry();
            }
        } else if (sourceId == 3) {
            EmailCheckView paymentState = mPaymentState;
            if (paymentState != null) {
                paymentState.onRetry();
            }
        } else if (sourceId == 4) {
            // The submit click calls onRationaleShown on the same stored object.
            EmailCheckView actionCallback = mPaymentState;
            if (actionCallback != null) {
                actionCallback.onRationaleShown();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentState
        flag 1 (0x2L): paymentState.emailField
        flag 2 (0x4L): paymentState.phoneField
        flag 3 (0x8L): included input binding
        flag 4 (0x10L): paymentState.lastNameField
        flag 5 (0x20L): included input binding
        flag 6 (0x40L): included input binding
        flag 7 (0x80L): paymentState.passwordField
        flag 8 (0x100L): included input binding
        flag 9 (0x200L): included input binding
        flag 10 (0x400L): paymentState.firstNameField
        flag 11 (0x800L): card
        flag 12 (0x1000L): paymentState.usStudioMode
        flag 13 (0x2000L): paymentState.studioButtonVisibility
        flag 14 (0x4000L): paymentState.usStudioModeVisibility
        flag 15 (0x8000L): paymentState.bookAppointmentEnabled
        flag 16 (0x10000L): full rebind
        flag 17 (0x20000L): paymentState.usStudioModeVisibility is false
        flag 18 (0x40000L): paymentState.usStudioModeVisibility is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

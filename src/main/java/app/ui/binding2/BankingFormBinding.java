/*
 * Binds the banking-details form layout to a BankingDetailsViewModel, a BankingDetailsView click
 * handler and an accepted flag, pushing their values into the form's views and six nested
 * bindings. Setters and property-change callbacks only set bits in the shared dirtyFlags mask
 * under a lock and request a rebind. executeBindings later takes and clears that mask and runs
 * only the steps whose bits are set. Field objects read from the view model are registered under
 * their own local slots, so a change inside one field marks only the bits that refresh its nested
 * binding. Clicks come back through two ClickHandler instances and are forwarded to the handler at
 * click time.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentUpdateBankingDetailsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import billing.ui.BankingDetailsView;
import billing.ui.BankingDetailsViewModel;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingListener;
import com.cyvator.core.ValidatedTextField;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;

/**
 * Implements ClickHandler.ClickListener so the two ClickHandler fields can route taps back into
 * onClick by their numeric id.
 */
public class BankingFormBinding extends FragmentUpdateBankingDetailsBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Dispatches with id 2 and is attached to the submit button, so its taps end in
     * handler.onValidationChanged().
     */
    private final View.OnClickListener secondClickListener;
    /**
     * Dispatches with id 1 and is given to the app bar include as its navigation listener, so its
     * taps end in handler.onAction().
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Bit mask of work awaiting a rebind, read and written only inside synchronized(this). Bit 0
     * marks the view model and bits 1, 3, 7, 9 and 10 the registered text fields. Bits 15 to 20
     * mark view-model properties, bit 12 the accepted flag, bit 13 the handler and bit 21
     * (2097152) a full rebind.
     */
    private long dirtyFlags;
    private final FrameLayout rootFrame;
    private final CollapsingTitleBinding inputBinding;
    private final ProgressBar progressBar;
    private final ConstraintLayout constraintRoot;

    static {
        // Nineteen mapped slots. Slot 1 hosts the app bar include at index 8, and slot 2 hosts
        // five input includes at indices 9 to 13, which the private constructor casts out of the
        // mapped array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(1, new String[]{"layout_purchase_appbar"}, new int[]{8}, new int[]{R.layout.layout_purchase_appbar});
        INCLUDES.setIncludes(2, new String[]{"part_input_text", "part_input_text", "part_input_text", "part_input_text", "part_input_text"}, new int[]{9, 10, 11, 12, 13}, new int[]{R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text});

        // Views located by id rather than by binding tag; they land at indices 14 to 18 of the
        // mapped array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.account_type_title, 14);
        VIEW_IDS.put(R.id.account_type_input_layout, 15);
        VIEW_IDS.put(R.id.country_title, 16);
        VIEW_IDS.put(R.id.country_input_layout, 17);
        VIEW_IDS.put(R.id.default_payment, 18);
    }

    public BankingFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and returns the 19-slot array of views and included
        // bindings that the private constructor unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, INCLUDES, VIEW_IDS));
    }

    private BankingFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        // The 11 passed to super is the number of local observable slots, which matches the ids 0
        // to 10 that onFieldChange handles.
        super(dataBindingComponent, view, 11, (ViewModelBinding) objectArr[12], (AutoCompleteTextView) objectArr[3]
                , (TextInputLayout) objectArr[15], (TextView) objectArr[14], (CheckBox) objectArr[5], (ViewModelBinding) objectArr[13], (CoordinatorLayout) objectArr[1]
                , (AutoCompleteTextView) objectArr[4], (TextInputLayout) objectArr[17], (TextView) objectArr[16]
                , (TextView) objectArr[18], (ViewModelBinding) objectArr[9], (ViewModelBinding) objectArr[10], (Button) objectArr[6], (ViewModelBinding) objectArr[11]);
        // Starts with every bit set; the invalidateAll call at the end of the constructor replaces
        // this with the single full-rebind bit.
        this.dirtyFlags = -1;
        // Fails early when no DataBindingComponent was supplied, since executeBindings calls
        // mBindingComponent to set the submit button's loading state.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Nested bindings are registered as contained so they follow this binding's lifecycle;
        // views bound here directly have their layout tags cleared after mapping.
        setContainedBinding(this.firstName);
        this.accountTypeEditText.setTag(null);
        this.acceptCheck.setTag(null);
        setContainedBinding(this.lastName);
        this.contentView.setTag(null);
        this.countryEditText.setTag(null);
        setContainedBinding(this.routingNumber);
        setContainedBinding(this.accountNumber);
        this.rootFrame = (FrameLayout) objectArr[0];
        this.rootFrame.setTag(null);
        this.inputBinding = (CollapsingTitleBinding) objectArr[8];
        setContainedBinding(this.inputBinding);
        this.constraintRoot = (ConstraintLayout) objectArr[2];
        this.constraintRoot.setTag(null);
        this.progressBar = (ProgressBar) objectArr[7];
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.confirmAccountNumber);
        setRootTag(view);
        // Ids 1 and 2 are the values onClick switches on, so they must stay in step with that
        // method.
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        // Schedules the first full bind. It also invalidates each nested binding, so it has to run
        // after all of them are assigned.
        invalidateAll();
    }

    /**
     * Reports pending work when this binding has dirty bits or any of the six nested bindings has
     * its own; the lock covers only the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.inputBinding.hasPendingBindings()) {
            return true;
        } else if (this.routingNumber.hasPendingBindings()) {
            return true;
        } else if (this.accountNumber.hasPendingBindings()) {
            return true;
        } else if (this.confirmAccountNumber.hasPendingBindings()) {
            return true;
        } else if (this.firstName.hasPendingBindings()) {
            return true;
        } else if (this.lastName.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 21 is part of every mask tested in executeBindings, so the next pass refreshes every
     * view and reattaches both click listeners. Each nested binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2097152;
        }
        this.inputBinding.invalidateAll();
        this.routingNumber.invalidateAll();
        this.accountNumber.invalidateAll();
        this.confirmAccountNumber.invalidateAll();
        this.firstName.invalidateAll();
        this.lastName.invalidateAll();
        requestRebind();
    }

    private boolean onChangeDefaultPaymentState(ViewModelBinding viewModelBinding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountTypeState(ViewModelBinding viewModelBinding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryState(ViewModelBinding viewModelBinding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitState(ViewModelBinding viewModelBinding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps view-model property ids to dirty bits. Id 0 (the whole object) sets bit 0, and ids 334,
     * 344, 3, 63, 73 and 39 set bits 15 to 20 in that order. Any other id returns false, so no
     * rebind follows. For example, id 344 sets 65536; among the masks in executeBindings only the
     * bank-name mask 2162689 and the overall guard 4163211 contain that bit, so only the app bar
     * subtitle is recomputed.
     */
    private boolean onChangeViewModel(BankingDetailsViewModel bankingDetailsViewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 334) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (localFieldId == 344) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (localFieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        } else if (localFieldId == 63) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        } else if (localFieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        } else if (localFieldId != 39) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
            return true;
        }
    }

    /**
     * This and the next four callbacks each turn a whole-field change (id 0) into one bit: 1024
     * for slot 10, 2 for slot 1, 512 for slot 9, 8 for slot 3 and 128 for slot 7. These match the
     * slots where executeBindings registers the first-name, confirm, account, last-name and
     * routing fields.
     */
    private boolean onChangeFirstField(ValidatedTextField validatedTextField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondField(ValidatedTextField validatedTextField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdField(ValidatedTextField validatedTextField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthField(ValidatedTextField validatedTextField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFifthField(ValidatedTextField validatedTextField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppBarState(ViewModelBinding viewModelBinding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change callback by the registration slot it came from. Slot 0 is the view model,
     * and slots 1, 3, 7, 9 and 10 are the fields registered in executeBindings. A callback that
     * returns false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BankingDetailsViewModel) object, fieldId);
            case 1:
                return onChangeSecondField((ValidatedTextField) object, fieldId);
            case 2:
                return onChangeAppBarState((ViewModelBinding) object, fieldId);
            case 3:
                return onChangeFourthField((ValidatedTextField) object, fieldId);
            case 4:
                return onChangeAccountTypeState((ViewModelBinding) object, fieldId);
            case 5:
                return onChangeSubmitState((ViewModelBinding) object, fieldId);
            case 6:
                return onChangeDefaultPaymentState((ViewModelBinding) object, fieldId);
            case 7:
                return onChangeFifthField((ValidatedTextField) object, fieldId);
            case 8:
                return onChangeCountryState((ViewModelBinding) object, fieldId);
            case 9:
                return onChangeThirdField((ValidatedTextField) object, fieldId);
            case 10:
                return onChangeFirstField((ValidatedTextField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * No step in executeBindings tests bit 13 (8192). onClick reads handler when a tap arrives, so
     * a new handler takes effect without any view being updated.
     */
    @Override
    public void setSignupModel(@Nullable BankingDetailsView bankingDetailsView) {
        this.handler = bankingDetailsView;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * Bit 12 (4096) feeds the mask 2101248, which drives the progress bar and the submit button's
     * loading state.
     */
    @Override
    public void setAccepted(boolean z) {
        this.mAccepted = z;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BankingDetailsViewModel bankingDetailsViewModel) {
        // Moves the slot-0 observer onto the new view model before storing it, so its later
        // property changes reach onChangeViewModel. Bit 0 is in every view-model mask, so the next
        // pass rereads every value and re-registers the nested fields.
        updateRegistration(0, bankingDetailsViewModel);
        this.viewModel = bankingDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    /**
     * Id 1 calls handler.onAction() and id 2 calls handler.onValidationChanged(). With no handler
     * set, or with any other id, the tap does nothing.
     */
    @Override
    public final void onClick(int id, View view) {
        boolean z = false;
        if (id != 1) {
            if (id == 2) {
                BankingDetailsView bankingDetailsView = this.handler;
                if (bankingDetailsView != null) {
                    z = true;
                }
                if (z) {
                    bankingDetailsView.onValidationChanged();
                }
            }
        } else {
            BankingDetailsView billingListener = this.handler;
            if (billingListener != null) {
                z = true;
            }
            if (z) {
                billingListener.onAction();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes and clears the mask in one locked step. A change that arrives during this pass
        // sets fresh bits and is kept for the next pass rather than lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read once into locals. Each one below is fetched only when its mask has a bit
        // set, and otherwise stays null or false; in that case the same mask also skips the setter
        // that would use it.
        BankingDetailsViewModel bankingDetailsViewModel = this.viewModel;
        boolean accepted = this.mAccepted;
        boolean submittable = false;
        String accountTypeName;
        ValidatedTextField confirmModel;
        boolean termsAccepted;
        ValidatedTextField lastNameModel;
        String countryName;
        String bankName;
        boolean hasBankName;
        String branchName;
        boolean hasBranchName;
        ValidatedTextField routingModel;
        ValidatedTextField emailModel;
        ValidatedTextField firstNameModel;
        // 4163211 is the union of every view-model and field bit plus bit 21. When none of these
        // is set, the view model is not read at all and every derived value keeps its default.
        if ((flags & 4163211) != 0) {
            accountTypeName = (flags & 2228225) != 0 && bankingDetailsViewModel != null ? bankingDetailsViewModel.getAccountTypeName() : null;
            if ((flags & 2097155) != 0) {
                if (bankingDetailsViewModel != null) {
                    confirmModel = bankingDetailsViewModel.getConfirmField();
                } else {
                    confirmModel = null;
                }
                // Re-registering slot 1 moves the change observer to whichever confirm field the
                // view model now returns. A later change inside that field object sets bit 1
                // through onChangeSecondField and refreshes only the confirm box.
                updateRegistration(1, confirmModel);
            } else {
                confirmModel = null;
            }
            termsAccepted = (flags & 2621441) != 0 && bankingDetailsViewModel != null ? bankingDetailsViewModel.isTermsAccepted() : false;
            if ((flags & 2097161) != 0) {
                if (bankingDetailsViewModel != null) {
                    lastNameModel = bankingDetailsViewModel.getLastNameField();
                } else {
                    lastNameModel = null;
                }
                updateRegistration(3, lastNameModel);
            } else {
                lastNameModel = null;
            }
            countryName = (flags & 2359297) != 0 && bankingDetailsViewModel != null ? bankingDetailsViewModel.getCountryName() : null;
            // A null bank name leaves hasBankName false, which later selects the banking_title
            // string instead.
            long bankNameFlags = flags & 2162689;
            if (bankNameFlags != 0) {
                if (bankingDetailsViewModel != null) {
                    bankName = bankingDetailsViewModel.getBankName();
                } else {
                    bankName = null;
                }
                if (bankName != null) {
                    hasBankName = true;
                } else {
                    hasBankName = false;
                }
                if (bankNameFlags != 0) {
                    flags |= hasBankName ? 33554432 : 16777216;
                }
            } else {
                hasBankName = false;
                bankName = null;
            }
            long branchNameFlags = flags & 2129921;
            if (branchNameFlags != 0) {
                if (bankingDetailsViewModel != null) {
                    branchName = bankingDetailsViewModel.getBranchName();
                } else {
                    branchName = null;
                }
                if (branchName != null) {
                    hasBranchName = true;
                } else {
                    hasBranchName = false;
                }
                if (branchNameFlags != 0) {
                    flags |= hasBranchName ? 8388608 : 4194304;
                }
            } else {
                hasBranchName = false;
                branchName = null;
            }
            if ((flags & 2097281) != 0) {
                if (bankingDetailsViewModel != null) {
                    routingModel = bankingDetailsViewModel.getRoutingField();
                } else {
                    routingModel = null;
                }
                updateRegistration(7, routingModel);
            } else {
                routingModel = null;
            }
            // 3145729 is bit 20 (view-model id 39) plus bits 0 and 21. Without a view model,
            // submittable stays false and the submit button is disabled.
            if ((flags & 3145729) != 0 && bankingDetailsViewModel != null) {
                submittable = bankingDetailsViewModel.isSubmittable();
            }
            if ((flags & 2097665) != 0) {
                if (bankingDetailsViewModel != null) {
                    emailModel = bankingDetailsViewModel.getAccountField();
                } else {
                    emailModel = null;
                }
                updateRegistration(9, emailModel);
            } else {
                emailModel = null;
            }
            if ((flags & 2098177) != 0) {
                if (bankingDetailsViewModel != null) {
                    firstNameModel = bankingDetailsViewModel.getFirstNameField();
                } else {
                    firstNameModel = null;
                }
                updateRegistration(10, firstNameModel);
            } else {
                firstNameModel = null;
            }
        } else {
            termsAccepted = false;
            hasBankName = false;
            firstNameModel = null;
            accountTypeName = null;
            countryName = null;
            routingModel = null;
            lastNameModel = null;
            confirmModel = null;
            emailModel = null;
            bankName = null;
            branchName = null;
            hasBranchName = false;
        }
        long acceptedFlags = flags & 2101248;
        long subtitleFlags = flags & 2129921;
        // Resolved only when its mask is set. A null branch name falls back to the
        // banking_subtitle resource, and the result is passed to inputBinding.setTitle below.
        String branchText = subtitleFlags != 0
                ? !hasBranchName ? getRoot().getResources().getString(R.string.banking_subtitle) : branchName
                : null;
        // The bank name follows the same pattern: it falls back to banking_title and is passed to
        // inputBinding.setSubtitle.
        long titleFlags = flags & 2162689;
        String bankText = titleFlags != 0
                ? hasBankName ? bankName : getRoot().getResources().getString(R.string.banking_title)
                : null;
        if ((flags & 2098177) != 0) {
            this.firstName.setViewModel(firstNameModel);
        }
        if ((flags & 2228225) != 0) {
            TextViewBindingAdapter.setText(this.accountTypeEditText, accountTypeName);
        }
        if ((flags & 2621441) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.acceptCheck, termsAccepted);
        }
        // Each box shows the field it is named for, and its label is that field's title.
        if ((flags & 2097155) != 0) {
            this.confirmAccountNumber.setViewModel(confirmModel);
        }
        if ((flags & 2359297) != 0) {
            TextViewBindingAdapter.setText(this.countryEditText, countryName);
        }
        if ((flags & 2097665) != 0) {
            this.accountNumber.setViewModel(emailModel);
        }
        if ((flags & 2097161) != 0) {
            this.lastName.setViewModel(lastNameModel);
        }
        // Listeners are attached only on a full rebind, because both ClickHandler fields are final
        // and never change.
        if ((flags & 2097152) != 0) {
            this.inputBinding.setNavClickListener(this.firstClickListener);
            this.submitButton.setOnClickListener(this.secondClickListener);
        }
        if (subtitleFlags != 0) {
            this.inputBinding.setTitle(branchText);
        }
        if (titleFlags != 0) {
            this.inputBinding.setSubtitle(bankText);
        }
        // The accepted flag drives both the progress bar's visibility and the submit button's
        // loading state, the latter through the app's binding adapters.
        if (acceptedFlags != 0) {
            this.progressBar.setVisibility(VisibilityUtil.toVisibility(accepted));
            this.mBindingComponent.getAppBindingAdapters().setLoading(this.submitButton, accepted);
        }
        if ((flags & 3145729) != 0) {
            this.submitButton.setEnabled(submittable);
        }
        if ((flags & 2097281) != 0) {
            this.routingNumber.setViewModel(routingModel);
        }
        // Nested bindings are flushed synchronously at the end, so the field view models set above
        // appear in this same pass rather than a later frame.
        ViewDataBinding.executeBindingsOn(this.inputBinding);
        ViewDataBinding.executeBindingsOn(this.routingNumber);
        ViewDataBinding.executeBindingsOn(this.accountNumber);
        ViewDataBinding.executeBindingsOn(this.confirmAccountNumber);
        ViewDataBinding.executeBindingsOn(this.firstName);
        ViewDataBinding.executeBindingsOn(this.lastName);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}

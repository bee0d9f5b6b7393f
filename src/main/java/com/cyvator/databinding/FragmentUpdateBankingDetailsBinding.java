/*
 * Abstract binding for a banking details form inside a CoordinatorLayout. It exposes five included
 * ViewModelBinding inputs, two dropdown fields with their input layouts and titles, an accept
 * checkbox, a default payment text and a submit button. It holds a BankingDetailsView handler, a
 * BankingDetailsViewModel, an accepted flag and a BillingDetails value. The handler, view model
 * and flag go through abstract setters the subclass implements. The billing details use concrete
 * accessors defined here.
 */
package com.cyvator.databinding;

import app.ui.binding2.ViewModelBinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract data-binding base for a signup form; several inputs are included layouts exposed as
 * ViewModelBinding.
 */
public abstract class FragmentUpdateBankingDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ViewModelBinding firstName;

    @NonNull
    public final AutoCompleteTextView accountTypeEditText;

    @NonNull
    public final TextInputLayout accountTypeInputLayout;

    @NonNull
    public final TextView accountTypeTitle;

    /**
     * This class does not tie the checkbox to the mAccepted field; any link between them is left
     * to the subclass.
     */
    @NonNull
    public final CheckBox acceptCheck;

    @NonNull
    public final ViewModelBinding lastName;

    @NonNull
    public final CoordinatorLayout contentView;

    @NonNull
    public final AutoCompleteTextView countryEditText;

    @NonNull
    public final TextInputLayout countryInputLayout;

    @NonNull
    public final TextView countryTitle;

    @NonNull
    public final TextView defaultPayment;

    @NonNull
    public final ViewModelBinding routingNumber;

    @NonNull
    public final ViewModelBinding accountNumber;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ViewModelBinding confirmAccountNumber;

    /**
     * setSignupModel stores its BankingDetailsView in handler, and setViewModel stores its model in
     * viewModel.
     */
    @Nullable
    protected billing.ui.BankingDetailsView handler;

    /**
     * False until setAccepted is called.
     */
    protected boolean mAccepted;

    @Nullable
    protected billing.ui.BankingDetailsViewModel viewModel;

    protected FragmentUpdateBankingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewModelBinding firstName
        , AutoCompleteTextView accountTypeEditText
        , TextInputLayout accountTypeInputLayout
        , TextView accountTypeTitle
        , CheckBox acceptCheck
        , ViewModelBinding lastName
        , CoordinatorLayout contentView
        , AutoCompleteTextView countryEditText
        , TextInputLayout countryInputLayout
        , TextView countryTitle
        , TextView defaultPayment
        , ViewModelBinding routingNumber
        , ViewModelBinding accountNumber
        , Button submitButton
        , ViewModelBinding confirmAccountNumber
    ) {
        // Several arguments share a type: five are ViewModelBinding, three are TextView and two
        // each are AutoCompleteTextView and TextInputLayout. Swapping same-typed arguments
        // compiles but binds the wrong field, so the order must match the list above.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstName = firstName;
        this.accountTypeEditText = accountTypeEditText;
        this.accountTypeInputLayout = accountTypeInputLayout;
        this.accountTypeTitle = accountTypeTitle;
        this.acceptCheck = acceptCheck;
        this.lastName = lastName;
        this.contentView = contentView;
        this.countryEditText = countryEditText;
        this.countryInputLayout = countryInputLayout;
        this.countryTitle = countryTitle;
        this.defaultPayment = defaultPayment;
        this.routingNumber = routingNumber;
        this.accountNumber = accountNumber;
        this.submitButton = submitButton;
        this.confirmAccountNumber = confirmAccountNumber;
    }
    /**
     * getSignupModel returns the handler field, which is null until this setter has run.
     */
    public abstract void setSignupModel(@Nullable billing.ui.BankingDetailsView SignupModel);

  @Nullable public billing.ui.BankingDetailsView getSignupModel() {
    return handler;
  }
    /**
     * No getter is declared for mAccepted, so the flag is readable only through the field.
     */
    public abstract void setAccepted(boolean Accepted);

    /**
     * No view shows the banking details; the value is only held for the caller.
     */
    @Nullable
    protected com.cyvator.core.billing.detail.entities.BillingDetails mBankingDetails;

    /**
     * Unlike the other setters this one is concrete: it only assigns the field and raises no
     * property change itself.
     */
    public void setBankingDetails(@Nullable com.cyvator.core.billing.detail.entities.BillingDetails bankingDetails) {
        this.mBankingDetails = bankingDetails;
    }

    @Nullable
    public com.cyvator.core.billing.detail.entities.BillingDetails getBankingDetails() {
        // Returns whatever was last passed to setBankingDetails, including null.
        return mBankingDetails;
    }
    public abstract void setViewModel(@Nullable billing.ui.BankingDetailsViewModel ViewModel);

    @Nullable
    public billing.ui.BankingDetailsViewModel getViewModel() {
        return viewModel;
    }
}

package com.cyvator.databinding;

import app.ui.binding2.ViewModelBinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract data-binding base for a signup form; several inputs are included layouts exposed as
 * ViewModelBinding.
 */
public abstract class FragmentUpdateBankingDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ViewModelBinding firstNameView;

    @NonNull
    public final TextInputEditText firstNameField;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextView firstNameLabel;

    @NonNull
    public final CheckBox acceptCheck;

    @NonNull
    public final ViewModelBinding lastNameView;

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextInputEditText lastNameField;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final ViewModelBinding emailView;

    @NonNull
    public final ViewModelBinding phoneView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ViewModelBinding passwordView;

    /**
     * Setter and field names are crossed: setSignupModel takes the BankingDetailsView type held in
     * mTermsModel, and setViewModel takes the type held in mSignupModel.
     */
    @Nullable
    protected billing.ui.BankingDetailsView mTermsModel;

    /**
     * False until setAccepted is called.
     */
    protected boolean mAccepted;

    @Nullable
    protected billing.ui.BankingDetailsViewModel mSignupModel;

    protected FragmentUpdateBankingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewModelBinding firstNameView
        , TextInputEditText firstNameField
        , TextInputLayout firstNameLayout
        , TextView firstNameLabel
        , CheckBox acceptCheck
        , ViewModelBinding lastNameView
        , CoordinatorLayout root
        , TextInputEditText lastNameField
        , TextInputLayout lastNameLayout
        , TextView titleLabel
        , TextView subtitleLabel
        , ViewModelBinding emailView
        , ViewModelBinding phoneView
        , Button submitButton
        , ViewModelBinding passwordView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameView = firstNameView;
        this.firstNameField = firstNameField;
        this.firstNameLayout = firstNameLayout;
        this.firstNameLabel = firstNameLabel;
        this.acceptCheck = acceptCheck;
        this.lastNameView = lastNameView;
        this.root = root;
        this.lastNameField = lastNameField;
        this.lastNameLayout = lastNameLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.submitButton = submitButton;
        this.passwordView = passwordView;
    }
    public abstract void setSignupModel(@Nullable billing.ui.BankingDetailsView SignupModel);

  @Nullable public billing.ui.BankingDetailsView getSignupModel() {
    return mSignupModel;
  }
    public abstract void setAccepted(boolean Accepted);
    public abstract void setViewModel(@Nullable billing.ui.BankingDetailsViewModel ViewModel);
}

package com.cyvator.databinding;

import app.ui.binding2.ViewModelBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import billing.ui.BillingActionListener;
import billing.ui.CardBillingForm;

/**
 * Holds the sign-up form views, including four included ViewModelBinding sub-layouts.
 */
public abstract class FragmentUpdateBillingDetailsBinding extends ViewDataBinding {

    /**
     * The icon fields are child bindings of included layouts, not plain views.
     */
    @NonNull
    public final ViewModelBinding leadingIcon;
    @NonNull
    public final ViewModelBinding trailingIcon;
    @NonNull
    public final ViewModelBinding helperIcon;
    @NonNull
    public final android.widget.CheckBox termsCheckBox;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final ViewModelBinding footerIcon;

    /**
     * The form state and option item are nullable, so the bound expressions must tolerate them
     * being absent.
     */
    @Nullable
    protected BillingActionListener formState;
    @Nullable
    protected CardBillingForm optionItem;
    public abstract void setFormState(@Nullable BillingActionListener formState);
    public abstract void setBusy(boolean busy);

  public boolean getBusy() {
    return busy;
  }
    public abstract void setOptionItem(@Nullable CardBillingForm optionItem);

    protected boolean busy;
    /**
     * This has no abstract setter here, so only a subclass or the layout sets it.
     */
    protected boolean checked;

    /**
     * Every view argument is kept final and is expected to be non-null, as the annotations on the
     * fields state.
     */
    protected FragmentUpdateBillingDetailsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , ViewModelBinding leadingIcon, ViewModelBinding trailingIcon
            , ViewModelBinding helperIcon, android.widget.CheckBox termsCheckBox
            , androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator, com.google.android.material.textfield.TextInputEditText emailInput
            , com.google.android.material.textfield.TextInputLayout emailLayout, android.widget.TextView titleText, android.widget.TextView subtitleText
            , android.widget.Button submitButton, ViewModelBinding footerIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.helperIcon = helperIcon;
        this.termsCheckBox = termsCheckBox;
        this.rootCoordinator = rootCoordinator;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.footerIcon = footerIcon;
    }

}

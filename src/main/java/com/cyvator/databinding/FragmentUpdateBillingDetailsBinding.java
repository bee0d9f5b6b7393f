/*
 * Declares the abstract data-binding base for a card billing form. It exposes the form's views as
 * final public fields, and the card number, expiry, CCV and zip code fields are ViewModelBinding
 * sub-bindings rather than widgets. It also keeps a BillingActionListener state, a CardBillingForm
 * binding and busy and newCard flags as protected fields. A concrete subclass implements the
 * abstract setters that fill those fields, and the getters here only return them. Every view must
 * be passed to the constructor once, in parameter order, because each one is final.
 */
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
    public final ViewModelBinding cardCcv;
    @NonNull
    public final ViewModelBinding cardExpiry;
    @NonNull
    public final ViewModelBinding cardNumber;
    @NonNull
    public final android.widget.CheckBox defaultCardCheckBox;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout contentView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText countryEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout countryInputLayout;
    @NonNull
    public final android.widget.TextView countryTitle;
    @NonNull
    public final android.widget.TextView defaultPayment;
    @NonNull
    public final android.widget.Button saveButton;
    /**
     * This is a sub-binding like the three card fields, so callers reach its own views through it
     * rather than through a widget.
     */
    @NonNull
    public final ViewModelBinding zipCode;

    /**
     * The form state and option item are nullable, so the bound expressions must tolerate them
     * being absent.
     */
    @Nullable
    protected BillingActionListener state;
    @Nullable
    protected CardBillingForm binding;
    /**
     * Abstract, so the subclass decides how the value reaches the state field and the views;
     * getState only returns whatever was stored last, or null before the first call.
     */
    public abstract void setState(@Nullable BillingActionListener state);

    @Nullable
    public BillingActionListener getState() {
        return state;
    }
    /**
     * getBusy below reads the busy field declared further down, which stays false until a subclass
     * assigns it.
     */
    public abstract void setBusy(boolean busy);

  public boolean getBusy() {
    return busy;
  }
    /**
     * The CardBillingForm is kept in the field named binding; getBinding returns it as stored, or
     * null before any call.
     */
    public abstract void setBinding(@Nullable CardBillingForm binding);

    @Nullable
    public CardBillingForm getBinding() {
        return binding;
    }

    /**
     * Primitive flag, so it reads false before setBusy runs.
     */
    protected boolean busy;
    /**
     * This has no abstract setter here, so only a subclass or the layout sets it.
     */
    protected boolean newCard;

    /**
     * Every view argument is kept final and is expected to be non-null, as the annotations on the
     * fields state.
     */
    protected FragmentUpdateBillingDetailsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , ViewModelBinding cardCcv, ViewModelBinding cardExpiry
            , ViewModelBinding cardNumber, android.widget.CheckBox defaultCardCheckBox
            , androidx.coordinatorlayout.widget.CoordinatorLayout contentView, com.google.android.material.textfield.TextInputEditText countryEditText
            , com.google.android.material.textfield.TextInputLayout countryInputLayout, android.widget.TextView countryTitle, android.widget.TextView defaultPayment
            , android.widget.Button saveButton, ViewModelBinding zipCode) {
        // The binding component, root view and local field count go to ViewDataBinding first; the
        // final view fields below must all be assigned here, or the class would not compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCcv = cardCcv;
        this.cardExpiry = cardExpiry;
        this.cardNumber = cardNumber;
        this.defaultCardCheckBox = defaultCardCheckBox;
        this.contentView = contentView;
        this.countryEditText = countryEditText;
        this.countryInputLayout = countryInputLayout;
        this.countryTitle = countryTitle;
        this.defaultPayment = defaultPayment;
        this.saveButton = saveButton;
        this.zipCode = zipCode;
    }

}

/*
 * Keeps fixed references to a button, a Material text input and its layout, a progress bar, an
 * image and a text view, together with loading, enabled, valid and error-text state. Each state
 * value enters through an abstract setter that a subclass implements. The getters here read the
 * protected fields back without touching the views. Loading has no getter, so only subclasses can
 * see its current value.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the login form views with loading, enabled, valid and error state.
 */
public abstract class ItemGiftCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView forgotText;

    /**
     * Starts false, as do valid and enabled, so a fresh binding reports not valid before any
     * setter runs.
     */
    protected boolean loading;
    @Nullable
    protected String errorText;

    /**
     * Returns the last value stored through setErrorText, which may be null.
     */
    @Nullable
    public String getErrorText() {
        return this.errorText;
    }

    /**
     * Abstract, so the subclass decides whether a null clears any error shown.
     */
    public abstract void setErrorText(@Nullable String errorText);

    protected boolean valid;

    /**
     * Reflects only the last value set through setValid. No validation happens here.
     */
    public boolean isValid() {
        return this.valid;
    }

    /**
     * Enabled and loading are separate flags, so a subclass decides how they combine on the views.
     */
    protected boolean enabled;

    public abstract void setLoading(boolean loading);

    public abstract void setEnabled(boolean enabled);

    public abstract void setValid(boolean valid);

    /**
     * The views are fixed at construction, and only the state fields change afterwards.
     */
    protected ItemGiftCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.Button submitButton, com.google.android.material.textfield.TextInputEditText passwordInput
            , com.google.android.material.textfield.TextInputLayout passwordLayout, ProgressBar progressBar
            , ImageView logo, TextView forgotText) {
        // Only the view references are assigned here. The state fields keep their Java defaults of
        // false and null.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.logo = logo;
        this.forgotText = forgotText;
    }

}

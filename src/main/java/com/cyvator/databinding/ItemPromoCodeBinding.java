/*
 * Holds a text input and its layout, a progress bar, a button, an image and a text view, plus
 * enabled, loading and valid flags and a text string, each entered through an abstract setter. The
 * loading flag is set by setLoadingState but read through both isLoading and isLoadingState, which
 * return the same field. Before any setter runs, the flags read false and getText returns null.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding base for a single input form with submit, progress and error text.
 */
public abstract class ItemPromoCodeBinding extends ViewDataBinding {
    public final TextInputEditText promoEditText;
    public final TextInputLayout inputLayout;
    public final ProgressBar progress;
    public final Button submitButton;
    public final ImageView icon;
    public final TextView errorText;
    protected boolean isEnabled;
    protected boolean isLoading;
    protected boolean isValid;
    protected String text;

    public abstract void setEnabled(boolean enabled);
    public abstract void setLoadingState(boolean loading);
    public abstract void setValid(boolean valid);
    public abstract void setText(String text);

    /**
     * Returns the last value passed to the binding, not what the user is currently typing in
     * inputField.
     */
    public String getText() {
        return text;
    }

    /**
     * Reflects the stored flag only; it is not derived from the progress bar's visibility.
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Returns the same field as isLoading, matching the setLoadingState name.
     */
    public boolean isLoadingState() {
        return isLoading;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * Parameters are positional; trailingIcon becomes icon and textView becomes errorText.
     */
    protected ItemPromoCodeBinding(Object bindingComponent, View root, int localFieldCount, Button button, ProgressBar progress, TextInputEditText input, TextInputLayout inputLayout, ImageView trailingIcon, TextView textView) {
        // All six parameter types differ, but TextInputEditText is itself a TextView, so the input
        // would also fit the last parameter; it must still be passed third.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = button;
        this.progress = progress;
        this.promoEditText = input;
        this.inputLayout = inputLayout;
        this.icon = trailingIcon;
        this.errorText = textView;
    }
}

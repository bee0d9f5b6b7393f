/*
 * Base binding for a two-label subscription row. The constructor stores the two text views under
 * new names, and the abstract setters feed two protected text fields that a subclass writes to the
 * labels.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for two text views; subclasses store the text and apply it to firstLabel and
 * secondLabel.
 */
public abstract class ItemPurchaseSubscriptionBinding extends ViewDataBinding {

    public final TextView firstLabel;
    public final TextView secondLabel;

    // variables
    protected String mFirstText;
    protected String mSecondText;

    protected ItemPurchaseSubscriptionBinding(Object component, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(component, root, localFieldCount);
        // The constructor parameters firstText and secondText are views, not strings; they become
        // firstLabel and secondLabel, while mFirstText and mSecondText hold the strings.
        firstLabel = firstText;
        secondLabel = secondText;
    }

    /**
     * Abstract so each layout's subclass can mark its own dirty bit and request a rebind.
     */
    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);
}

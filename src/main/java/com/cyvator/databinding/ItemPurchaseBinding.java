/*
 * Declares the view references and stored values for a purchase row with three text views and a
 * toggle button. How values reach the views is left to a subclass. The constructor captures the
 * four views once, and the four abstract setters are the only way values come in. The getters read
 * back whatever the protected fields hold, so they return null or false until a subclass assigns
 * those fields.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a summary row; expanded is the only property with a public getter.
 */
public abstract class ItemPurchaseBinding extends ViewDataBinding {
    // views
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView amountView;
    public final Button toggleButton;
    // properties
    protected String subtitle;
    protected String description;
    protected String amount;
    protected boolean expanded;

    /**
     * View references are final, so rebinding the same instance always targets the same four
     * views.
     */
    protected ItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView subtitleView, TextView descriptionView, TextView amountView, Button toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.amountView = amountView;
        this.toggleButton = toggleButton;
    }

    public abstract void setSubtitle(String value);
    /**
     * Pairs with getDetails, which reads the description field, so an implementation must store
     * into description for a set-then-get round trip to return the same string.
     */
    public abstract void setDetails(String value);
    public abstract void setExpanded(boolean value);
    public abstract void setAmount(String value);
    /**
     * Returns the last stored value, which may be newer than what the views show until bindings
     * run.
     */
    public boolean getExpanded() { return expanded; }

    public String getSubtitle() { return subtitle; }

    public String getDetails() { return description; }

    public String getAmount() { return amount; }
}

/*
 * Declares title, message, loading and enabled values behind abstract setters, and exposes a
 * button and two text views fixed at construction. The getters read back the protected fields, so
 * isLoading and isEnabled start false and the strings start null before any setter runs.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a panel with a title, a message and one action button; subclasses map each
 * property to its view.
 */
public abstract class ItemPackageBinding extends ViewDataBinding {
    // views
    public final Button actionButton;
    public final TextView titleView;
    public final TextView messageView;
    // properties
    protected String title;
    /**
     * Loading and enabled are separate fields; how they combine on actionButton belongs to the
     * subclass.
     */
    protected boolean loading;
    protected boolean enabled;
    protected String message;

    /**
     * The three view references are fixed at construction and never reassigned afterwards.
     */
    protected ItemPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * Each setter stores its value in the matching protected field for the subclass to apply on
     * the next binding pass.
     */
    public abstract void setTitle(String value);

  public String getTitle() {
    return title;
  }
    public abstract void setLoading(boolean value);

  public boolean isLoading() {
    return loading;
  }
    public abstract void setEnabled(boolean value);

  public boolean isEnabled() {
    return enabled;
  }
    /**
     * Unannotated, so a null message is not rejected here; getMessage returns whatever the
     * subclass stored.
     */
    public abstract void setMessage(String value);

  public String getMessage() {
    return message;
  }
}

/*
 * Declares the abstract data-binding base for a booking-spot item. It holds two text views and an
 * action button as final fields, and a bindable message string that a subclass sets through
 * setMessage and getMessage reads back.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a dialog with two text views and one action button.
 */
public abstract class ItemBookingSpotBinding extends ViewDataBinding {
  /**
   * Bindable and null until setMessage runs.
   */
  @Bindable
  protected String message;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Button actionButton;

  /**
   * primaryText and secondaryText share a type, so their order at the call site is not checked;
   * they are assigned in parameter order.
   */
  protected ItemBookingSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionButton = actionButton;
  }

  /**
   * Takes a nullable message, so the subclass must handle null when it updates the views.
   */
  public abstract void setMessage(@Nullable String message);

  /**
   * Returns the last stored message, or null before any call.
   */
  @Nullable public String getMessage() {
    return message;
  }
}

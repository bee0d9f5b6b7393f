/*
 * Holds a single action button, assigned once in the constructor. With no bound variables, its
 * text and click handling are set on actionButton directly.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the action button; no bindable variables.
 */
public abstract class ItemSubscriptionsActionsBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  protected ItemSubscriptionsActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}

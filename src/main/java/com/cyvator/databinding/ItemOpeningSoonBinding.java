/*
 * Holds a title TextView and a call-to-action Button, both non-null and fixed at construction.
 * There are no bindable variables or setters, so any content or click handling must go through
 * these two view fields.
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
 * Binding base for the opening-soon card and its call-to-action button.
 */
public abstract class ItemOpeningSoonBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button cta;

  protected ItemOpeningSoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      Button cta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cta = cta;
  }
}

/*
 * Declares two @Bindable nullable strings with abstract setters and plain getters, and exposes no
 * views. Before any setter runs, both getters return null.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no view fields, only two nullable string variables.
 */
public abstract class ItemPriceSectionBinding extends ViewDataBinding {
  @Bindable
  protected String mFirstValue;

  @Bindable
  protected String mSecondValue;

  protected ItemPriceSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFirstValue(@Nullable String firstValue);

  @Nullable public String getFirstValue() {
    return mFirstValue;
  }

  public abstract void setSecondValue(@Nullable String secondValue);

  @Nullable public String getSecondValue() {
    return mSecondValue;
  }
}

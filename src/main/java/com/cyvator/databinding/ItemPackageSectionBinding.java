/*
 * Holds two TextViews and two strings. Each string is set through an abstract setter and returned
 * by a getter that reads the protected field. The getters return null until a subclass stores a
 * value, and nothing here enforces nullness.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Two texts, each filled from its own String variable.
 */
public abstract class ItemPackageSectionBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    protected String firstValue;

    protected String secondValue;

    protected ItemPackageSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setFirstValue(String firstValue);

  public String getFirstValue() {
    return firstValue;
  }

    public abstract void setSecondValue(String secondValue);

  public String getSecondValue() {
    return secondValue;
  }
}

/*
 * Declares one text string, set through an abstract setter and read back by getText, and exposes
 * no views. getText returns null until a subclass stores a value.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base holding one text variable and no view fields.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
    protected String text;

    public abstract void setText(String text);

  public String getText() {
    return text;
  }

    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

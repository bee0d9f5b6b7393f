/*
 * Declares the abstract data-binding base for a current-studio item with no view fields, holding a
 * text and a flag that a subclass sets through abstract setters; only the text has a getter.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base holding one text value and one boolean flag with no view fields.
 */
public abstract class ItemCurrentStudioBinding extends ViewDataBinding {
    /**
     * Null until setText runs, and getText returns it unchanged.
     */
    protected String text;
    protected boolean flag;

    public abstract void setFlag(boolean flag);

    public abstract void setText(String text);

  public String getText() {
    return text;
  }

    /**
     * Only the binding component, root view and local field count are passed through to
     * ViewDataBinding.
     */
    protected ItemCurrentStudioBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Declares the abstract data-binding base for a button item. It holds a text, an enabled flag and
 * a click listener that a subclass sets through the abstract setters; getters return the text and
 * listener, but not the flag.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a text view with a click listener and an enabled flag. It declares no view fields, so
 * subclasses reach the views themselves.
 */
public abstract class ItemButtonBinding extends ViewDataBinding {

    //region Declaration
    protected String text;
    /**
     * Primitive, so false until setEnabled runs; no getter exposes it here.
     */
    protected boolean enabled;
    protected View.OnClickListener clickListener;
    //endregion

    //region Binding
    protected ItemButtonBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        // Parameters are final only within this constructor; they are handed straight to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(final boolean enabled);

    public abstract void setClickListener(final View.OnClickListener clickListener);

  /**
   * Returns the stored listener, which is null until setClickListener runs.
   */
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

    public abstract void setText(final String text);

  public String getText() {
    return text;
  }
    //endregion
}

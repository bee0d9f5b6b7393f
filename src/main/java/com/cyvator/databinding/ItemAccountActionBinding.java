/*
 * Declares the abstract data-binding base for one action item. It has no view fields. It keeps a
 * label, a click listener and an int count in protected fields that a subclass fills through the
 * abstract setters, and the getters here return those fields.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a label, a count and a click listener for one action item.
 */
public abstract class ItemAccountActionBinding extends ViewDataBinding {

    /**
     * Null until setLabel runs, and getLabel returns it unchanged.
     */
    @Nullable
    protected String label;

    /**
     * Nullable, so a click on the bound view may have no listener to call.
     */
    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * This is a primitive int, so it defaults to 0 before setCount is called.
     */
    protected int count;

    /**
     * The count is passed as a primitive int, so null is not possible; getCount returns the stored
     * value.
     */
    public abstract void setCount(int count);

  public int getCount() {
    return count;
  }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

    public abstract void setLabel(@Nullable String label);

  @Nullable public String getLabel() {
    return label;
  }

    /**
     * The constructor takes no views, so any view access belongs to the subclass.
     */
    protected ItemAccountActionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract binding with no view references that holds a title, a message, an enabled flag and a
 * PurchaseCallbacks item. Each value comes in through an abstract setter. getTitle and getMessage
 * read their fields back and return null until set, while enabled and item have no getters.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.factory.video.PurchaseCallbacks;

/**
 * Holds form state: a title, a message, an enabled flag and a PurchaseCallbacks item.
 */
public abstract class FragmentPurchaseVodBinding extends ViewDataBinding {

    @Nullable
    protected PurchaseCallbacks item;

    public abstract void setTitle(@Nullable String title);

  /**
   * title is declared further down; in Java, fields can be read from methods regardless of
   * declaration order.
   */
  @Nullable public String getTitle() {
    return title;
  }

    /**
     * A subclass stores the item and requests a rebind. Null is allowed.
     */
    public abstract void setItem(@Nullable PurchaseCallbacks item);

    public abstract void setMessage(@Nullable String message);

  @Nullable public String getMessage() {
    return message;
  }

    public abstract void setEnabled(boolean enabled);

    protected boolean enabled;

    @Nullable
    protected String message;

    @Nullable
    protected String title;

    protected FragmentPurchaseVodBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            ) {
        // Only the binding component, root and field count are passed on, since this binding
        // stores no views.
        super(_bindingComponent, _root, _localFieldCount);
    }

}

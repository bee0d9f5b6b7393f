/*
 * Declares the abstract data-binding base for a class description item. It exposes a title label
 * and a message label as final fields. It also keeps a title, message, button text, cancelable
 * flag, click listener and a FavoriteState in protected fields, which a subclass fills through the
 * abstract setters. Each getter returns its field directly.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for a message dialog; its button is not exposed as a field, and only
 * the two labels are.
 */
public abstract class ItemClassDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView messageLabel;

    /**
     * Backs the favorite-state accessors even though its name differs: getFavoriteState returns
     * this field.
     */
    @Nullable
    protected com.cyvator.core.FavoriteState mButtonModel;

    @Nullable
    protected String mTitle;

    /**
     * Primitive variable, so it is false until setCancelable is called.
     */
    protected boolean mCancelable;

    @Nullable
    protected String mButtonText;

    @Nullable
    protected String mMessage;

    /**
     * Null until set.
     */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * Only the two labels are passed in and stored; the parent constructor receives the root and
     * the local field count first.
     */
    protected ItemClassDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleLabel
        , TextView messageLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.messageLabel = messageLabel;
    }
    public abstract void setTitle(@Nullable String Title);

  @Nullable public String getTitle() {
    return mTitle;
  }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable public View.OnClickListener getClickListener() {
    return mClickListener;
  }
    /**
     * Null is accepted, and getFavoriteState then returns null from mButtonModel.
     */
    public abstract void setFavoriteState(@Nullable com.cyvator.core.FavoriteState favoriteState);

    @Nullable
    public com.cyvator.core.FavoriteState getFavoriteState() {
        return mButtonModel;
    }
    /**
     * Primitive boolean, so getCancelable cannot return null.
     */
    public abstract void setCancelable(boolean Cancelable);

  public boolean getCancelable() {
    return mCancelable;
  }
    public abstract void setMessage(@Nullable String Message);

  @Nullable public String getMessage() {
    return mMessage;
  }
    /**
     * Nullable; getButtonText returns whatever was last stored in mButtonText.
     */
    public abstract void setButtonText(@Nullable String ButtonText);

  @Nullable public String getButtonText() {
    return mButtonText;
  }
}

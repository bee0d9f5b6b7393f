/*
 * Holds an ImageView and a TextView fixed at construction, plus a text string and a click listener
 * that are set through abstract setters and read back by getters. Both variables are nullable and
 * start null, so getOnClick returns null until a subclass setter stores a listener.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a row with an image and a text, plus a click listener.
 */
public abstract class ItemManageFavoriteBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    // variables
    @Nullable
    protected String mText;
    @Nullable
    protected View.OnClickListener mOnClick;

    /**
     * The image view is passed first and the text view second.
     */
    protected ItemManageFavoriteBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView iconView
        , @NonNull TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * Accepts null; the getter below returns the stored mText unchanged.
     */
    public abstract void setText(@Nullable String Text);

  @Nullable public String getText() {
    return mText;
  }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable public View.OnClickListener getOnClick() {
    return mOnClick;
  }
}

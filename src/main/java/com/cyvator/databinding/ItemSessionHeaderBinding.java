/*
 * Base binding for a session header with a title, a progress bar, an icon and a status text. Two
 * nullable strings and a loading flag are the bindable inputs, written only through abstract
 * setters, and the subclass maps them onto the four views. No getters exist, so the inputs cannot
 * be read back through this type.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Status row that pairs a progress bar with texts and a loading flag.
 */
public abstract class ItemSessionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected String mPrimaryText;

  @Bindable
  protected String mSecondaryText;

  /**
   * A primitive field, so it reads false until setLoading runs.
   */
  @Bindable
  protected boolean mLoading;

  /**
   * The view arguments must come in the order title, progress bar, icon, status; each is assigned
   * to its same-named field.
   */
  protected ItemSessionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ProgressBar progressBar, ImageView iconImage, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
    this.statusText = statusText;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  /**
   * Primitive flag, so unlike the text setters it can never be null.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setSecondaryText(@Nullable String secondaryText);
}

/*
 * Base binding for a studio info item that holds a Studio, a StudioDetailCallbacks handler, a
 * subtitle and a title. All four are nullable and Bindable, and each is written only by a
 * subclass's setter.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.studio.StudioDetailCallbacks;

import com.cyvator.api.entities.Studio;

/**
 * Data-binding base with no exposed views; its four variables are set only through the setters
 * below.
 */
public abstract class ItemStudioInfoBinding extends ViewDataBinding {
  @Bindable
  protected Studio studio;

  @Bindable
  protected StudioDetailCallbacks category;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  protected ItemStudioInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStudio(@Nullable Studio studio);

  /**
   * Writes the handler into the field named category. Because the setter name and the field name
   * differ, an implementation must assign category here.
   */
  public abstract void setClickHandler(@Nullable StudioDetailCallbacks category);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}

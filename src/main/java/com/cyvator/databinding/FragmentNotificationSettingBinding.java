/*
 * Declares the abstract binding for a screen that exposes a coordinator and a RecyclerView and
 * holds a sort option, a title and five boolean flags. Each value reaches the views through an
 * abstract setter the subclass implements. The concrete getters only read back the protected field
 * that setter wrote, so a getter reflects a value only after its setter has run. The @Bindable
 * marks give each field a binding property id that subclasses can raise change notifications on.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.factory.NotificationActions;

/**
 * Data-binding base for the results list. Subclasses implement the setters so each value updates
 * the bound views.
 */
public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {
  /**
   * Starts null, so getSortOption returns null until setSortOption stores a value.
   */
  @Bindable
  protected NotificationActions sortOption;

  @Bindable
  protected String title;

  @Bindable
  protected boolean empty;

  @Bindable
  protected boolean selected;

  @Bindable
  protected boolean error;

  @Bindable
  protected boolean loading;

  /**
   * All five flags are primitives and default to false before their setter runs.
   */
  @Bindable
  protected boolean visible;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView list;

  /**
   * Only the coordinator and list have IDs that this class exposes; other state reaches the views
   * through the bindable fields.
   */
  protected FragmentNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, RecyclerView list) {
    // The component, root and local field count go to ViewDataBinding unchanged before the two
    // views are stored; final fields can only be assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.list = list;
  }

  public abstract void setSortOption(@Nullable NotificationActions sortOption);

  @Nullable public NotificationActions getSortOption() {
    return sortOption;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    return title;
  }

  public abstract void setEmpty(boolean empty);

  public boolean getEmpty() {
    return empty;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return selected;
  }

  /**
   * setError and setLoading have no matching getter in this class, so their last values are
   * readable only through the protected fields.
   */
  public abstract void setError(boolean error);

  public abstract void setLoading(boolean loading);

  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return visible;
  }
}

/*
 * Abstract data-binding base for an account detail list. A subclass passes in five views and
 * implements setters for seven @Bindable variables: search, date, time and sort strings, a filter,
 * and loading and empty flags. No getters exist here, so callers cannot read these values back
 * through this type.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.factory.AccountActions;

public abstract class FragmentAccountDetailBinding extends ViewDataBinding {
  @Bindable
  protected String searchQuery;

  @Bindable
  protected String dateText;

  @Bindable
  protected String timeText;

  @Bindable
  protected AccountActions filter;

  @Bindable
  protected String sortOrder;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean empty;

  /**
   * The five views are set once at construction and marked non-null for the life of the binding.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The _localFieldCount argument is passed straight to ViewDataBinding to size its observed-field
   * slots.
   */
  protected FragmentAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView list, Button actionButton, TextView footerText,
      CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.list = list;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.coordinator = coordinator;
  }

  public abstract void setSearchQuery(@Nullable String searchQuery);

  public abstract void setDateText(@Nullable String dateText);

  public abstract void setTimeText(@Nullable String timeText);

  public abstract void setFilter(@Nullable AccountActions filter);

  public abstract void setSortOrder(@Nullable String sortOrder);

  /**
   * The loading and empty flags are primitives, so they default to false until set.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(boolean empty);
}

/*
 * Holds a LinearLayout container plus two @Bindable variables, a BookingsViewModel and a
 * HomeScreenView. Each variable is set through an abstract setter and read back through a plain
 * getter. Both are nullable and default to null, so code reading them before binding must handle
 * that case.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel2.BookingsViewModel;
import home.view.HomeScreenView;

/**
 * Binding base for the home classes module; the rows are added to the container by the item.
 */
public abstract class ItemHomeClassesBinding extends ViewDataBinding {
  @Bindable
  protected BookingsViewModel viewModel;

  @Bindable
  protected HomeScreenView stateChannel;

  /**
   * The only view this class exposes; it is set once in the constructor.
   */
  @NonNull
  public final LinearLayout container;

  protected ItemHomeClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable BookingsViewModel viewModel);

  @Nullable public BookingsViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setStateChannel(@Nullable HomeScreenView stateChannel);

  @Nullable public HomeScreenView getStateChannel() {
    return stateChannel;
  }
}

/*
 * Binds one nullable HistoryCompactModel, marked @Bindable for change notification, to an image
 * and two text views held as non-null final fields. The setter is abstract, so the subclass
 * decides how the model reaches the views. getModel returns the stored field, which is null until
 * set.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel3.HistoryCompactModel;

/**
 * Binding base for a compact history row: image, title and subtitle from the model.
 */
public abstract class ItemPerformanceHistoryCompactBinding extends ViewDataBinding {
  @Bindable
  protected HistoryCompactModel model;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The views are passed in the order the fields are declared: image, title, subtitle.
   */
  protected ItemPerformanceHistoryCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setModel(@Nullable HistoryCompactModel model);

  @Nullable public HistoryCompactModel getModel() {
    return model;
  }
}

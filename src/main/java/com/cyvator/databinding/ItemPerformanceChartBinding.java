/*
 * Holds a RecyclerView, a ConstraintLayout, two ImageViews and three TextViews fixed at
 * construction. It also declares one ChartConfigurator variable, set through an abstract setter
 * and returned by getDataItem, which gives null until a subclass stores a value.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.ChartConfigurator;

/**
 * Data binding base for a list card with a single bound chart item.
 */
public abstract class ItemPerformanceChartBinding extends ViewDataBinding {
  protected ChartConfigurator dataItem;

  public final RecyclerView list;

  public final ConstraintLayout container;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView header;

  public final TextView classType;

  public final TextView classTypeSuffix;

  /**
   * The parameter order does not match the field order, so subclasses must pass the views in
   * exactly this sequence.
   */
  protected ItemPerformanceChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView classType, TextView classTypeSuffix, ConstraintLayout container,
      ImageView leftIcon, ImageView rightIcon, TextView header) {
    // Every view field is final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    // The second argument is classType, even though container is the second view field declared.
    // Two same-typed arguments such as header and classType could be swapped and still compile,
    // binding the wrong view.
    this.list = list;
    this.classType = classType;
    this.classTypeSuffix = classTypeSuffix;
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.header = header;
  }

  public abstract void setDataItem(ChartConfigurator dataItem);

  public ChartConfigurator getDataItem() {
    return dataItem;
  }
}

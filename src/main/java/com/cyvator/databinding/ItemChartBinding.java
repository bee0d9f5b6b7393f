/*
 * Declares the abstract data-binding base for a chart item. It holds a PerformanceBarChart, a
 * connector view, a label text view and an info icon as final fields. It also keeps a bindable
 * label string and a visible flag, which a subclass sets through setLabel and setVisible and the
 * getters read back.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cyvator.widget.chart.PerformanceBarChart;

/**
 * Binding base for a performance chart row: the bar chart, the connector line under it, a title and an info icon shown on demand.
 */
public abstract class ItemChartBinding extends ViewDataBinding {
  /**
   * Bindable and nullable; getLabel returns it as stored.
   */
  @Bindable
  protected String label;

  /**
   * Primitive flag, false until setVisible runs, so anything driven by it starts in the false
   * state.
   */
  @Bindable
  protected boolean visible;

  @NonNull
  public final PerformanceBarChart chartView;

  @NonNull
  public final View connector;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView infoIcon;

  /**
   * The chart and the three plain views are stored in parameter order after the parent constructor
   * receives the root and the local field count.
   */
  protected ItemChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PerformanceBarChart chartView,
      View connector,
      TextView labelText,
      ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.connector = connector;
    this.labelText = labelText;
    this.infoIcon = infoIcon;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable public String getLabel() {
    return label;
  }

  /**
   * Takes a primitive, so getVisible never returns null.
   */
  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return visible;
  }
}

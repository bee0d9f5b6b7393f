package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.widget.VerticalTextView;
import com.cyvator.widget.chart.PerformanceBarChart;

/**
 * Base binding for a performance chart layout with a bar chart, divider, vertical label and value
 * text. It carries a label string and a visibility flag that subclass setters store and apply to
 * these views.
 */
public abstract class PerformanceChartBinding extends ViewDataBinding {
  protected String label;

  /**
   * As a primitive it is false until setVisible is called.
   */
  protected boolean visible;

  public final PerformanceBarChart chart;

  public final View divider;

  public final VerticalTextView verticalLabel;

  public final TextView valueText;

  /**
   * The four views are fixed at construction and come from the subclass in this parameter order.
   */
  protected PerformanceChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PerformanceBarChart chart, View divider, VerticalTextView verticalLabel, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.divider = divider;
    this.verticalLabel = verticalLabel;
    this.valueText = valueText;
  }

  public abstract void setVisible(boolean visible);

  public abstract void setLabel(String label);
}

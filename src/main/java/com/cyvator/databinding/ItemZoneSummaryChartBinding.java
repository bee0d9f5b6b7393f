/*
 * Base binding for a zone summary chart card. An icon, a legend layout, a PieChart, a center text
 * and an empty-state view are captured once in the constructor. With no variables or setters,
 * callers fill the chart and legend and toggle the views themselves.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds chart views with no bound state, so callers fill the pie chart and legend directly.
 */
public abstract class ItemZoneSummaryChartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * Typed as LinearLayout, so legend rows can be added to it as child views.
     */
    @NonNull
    public final android.widget.LinearLayout legendLayout;
    /**
     * This uses the MPAndroidChart PieChart.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    @NonNull
    public final android.widget.TextView centerText;
    /**
     * This is a plain View, and callers toggle it when there is no data to show.
     */
    @NonNull
    public final android.view.View emptyView;

    /**
     * Parameter order is icon, legend, chart, center text, empty view; each is assigned to its
     * same-named final field.
     */
    protected ItemZoneSummaryChartBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.ImageView iconView, android.widget.LinearLayout legendLayout
            , com.github.mikephil.charting.charts.PieChart pieChart
            , android.widget.TextView centerText, android.view.View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.legendLayout = legendLayout;
        this.pieChart = pieChart;
        this.centerText = centerText;
        this.emptyView = emptyView;
    }

}

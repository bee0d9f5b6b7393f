// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (library not served here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarRenderer(this, mAnimator, mViewPortHandler);
    }

    /** The x range is widened by half a bar on each side so the outer bars fit. */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // Widening happens every time here, whereas the library widens only after setFitBars(true)
        // and otherwise uses the data's own x range.
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }
}

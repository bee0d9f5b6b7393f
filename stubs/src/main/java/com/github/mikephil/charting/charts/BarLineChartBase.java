// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (library not served here): axes, grid background and tap-to-highlight for x/y charts.
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    /**
     * These flags are only stored, because no touch code here zooms or drags; the library's touch
     * listener pans and pinch-zooms when they are set.
     */
    protected boolean mPinchZoomEnabled;
    protected boolean mScaleXEnabled;
    protected boolean mScaleYEnabled;
    protected boolean mDrawGridBackground;
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisLinePaint;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStrokeWidth(1f);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
    }

    /**
     * Both y axes take the range of all the data, whatever axis each data set depends on; the
     * library computes the left and right ranges from their own data sets.
     */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    @Override
    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    @Override
    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    protected void calculateOffsets() {
        float left = dp(10f), top = dp(10f), right = dp(10f), bottom = dp(10f);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            applyTextStyle(mLabelPaint, mAxisLeft);
            float width = 0f;
            for (float v : mAxisLeft.computeLabelValues()) {
                width = Math.max(width, mLabelPaint.measureText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft)));
            }
            left = Math.max(dp(mAxisLeft.getMinWidth()), width + dp(mAxisLeft.getXOffset()) * 2f);
            left = Math.min(left, dp(mAxisLeft.getMaxWidth()));
        }
        // The right axis reserves only its minimum width and does not measure its labels, as the
        // library does.
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right = Math.max(right, dp(mAxisRight.getMinWidth()));
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyTextStyle(mLabelPaint, mXAxis);
            float h = mLabelPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += h;
            else bottom += h;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        calculateOffsets();
        drawGridBackground(canvas);
        drawAxes(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        drawMarkers(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    protected void drawGridBackground(Canvas c) {
        if (mDrawGridBackground) {
            c.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
    }

    /** Axis lines, grid lines and labels of the x axis and the left axis. */
    protected void drawAxes(Canvas c) {
        // The right axis is never drawn, whereas the library draws it when it is enabled, which it
        // is by default.
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled()) {
            applyTextStyle(mLabelPaint, mXAxis);
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            // Any position other than TOP is drawn at the bottom, whereas the library draws its
            // both-sided and inside positions in their own places.
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float lineY = top ? content.top : content.bottom;
            for (float v : mXAxis.computeLabelValues()) {
                float[] pt = {v, 0f};
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mAxisLinePaint.setColor(mXAxis.getGridColor());
                    c.drawLine(pt[0], content.top, pt[0], content.bottom, mAxisLinePaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    float y = top ? lineY - dp(mXAxis.getYOffset()) : lineY + dp(mXAxis.getYOffset()) + mLabelPaint.getTextSize();
                    c.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), pt[0], y, mLabelPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
                c.drawLine(content.left, lineY, content.right, lineY, mAxisLinePaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            applyTextStyle(mLabelPaint, mAxisLeft);
            boolean outside = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            mLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : mAxisLeft.computeLabelValues()) {
                float[] pt = {0f, v};
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mAxisLinePaint.setColor(mAxisLeft.getGridColor());
                    c.drawLine(content.left, pt[1], content.right, pt[1], mAxisLinePaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    float x = outside ? content.left - dp(mAxisLeft.getXOffset()) : content.left + dp(mAxisLeft.getXOffset());
                    c.drawText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft), x, pt[1], mLabelPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mAxisLinePaint.setColor(mAxisLeft.getAxisLineColor());
                c.drawLine(content.left, content.top, content.left, content.bottom, mAxisLinePaint);
            }
        }
    }

    /** The highlight for the entry nearest in x to a touch point, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // The match uses x alone, over every data set, with no distance limit, and the y argument
        // is unused; the library's highlighter also weighs the touch's y and ignores entries
        // beyond the chart's maximum highlight distance.
        if (mData == null) return null;
        float xValue = mLeftAxisTransformer.pixelToXValue(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float d = Math.abs(e.getX() - xValue);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mHighLightPerTapEnabled) return super.onTouchEvent(event);
        // Any ACTION_UP counts as a tap, even one that ends a drag, whereas the library highlights
        // only on a single-tap gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
                highlightValue(null, true);
            } else {
                highlightValue(h, true);
            }
            performClick();
        }
        return true;
    }
}

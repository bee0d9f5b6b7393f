// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (library not served here): draws the slices, with a centre hole and a transparent ring.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawEntryLabels;
    private boolean mDrawHole;
    private int mTransparentCircleAlpha;
    private Paint mSlicePaint;
    private Paint mHolePaint;
    private RectF mCircleBox;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawEntryLabels = true;
        mDrawHole = true;
        mTransparentCircleAlpha = 100;
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSlicePaint.setStyle(Paint.Style.FILL);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setStyle(Paint.Style.FILL);
        mCircleBox = new RectF();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float radius = Math.min(getWidth(), getHeight()) / 2f - dp(5f);
        if (sum <= 0f || radius <= 0f) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        float spaceDegrees = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        applyTextStyle(mLabelPaint, mLegend);
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / sum * 360f;
            boolean highlighted = isHighlighted(i);
            mSlicePaint.setColor(set.getColor(i));
            // A highlighted slice is only drawn with alpha 180. The library instead pushes the
            // slice outward by its selection shift.
            mSlicePaint.setAlpha(highlighted ? 180 : 255);
            float drawn = Math.max(0f, sweep - (set.getEntryCount() > 1 ? spaceDegrees : 0f));
            canvas.drawArc(mCircleBox, angle + (sweep - drawn) / 2f, drawn, true, mSlicePaint);
            if (mDrawEntryLabels && e.getLabel() != null) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = radius * (mDrawHole ? 0.75f : 0.6f);
                canvas.drawText(e.getLabel(), cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)), mLabelPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mHolePaint.setColor(Color.WHITE);
            mHolePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * 0.55f, mHolePaint);
            mHolePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * 0.5f, mHolePaint);
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }
}

// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Transformer (library not served here): maps chart values to pixels in the content rectangle.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xChartMin;
    private float deltaX = 1f;
    private float deltaY = 1f;
    private float yChartMin;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        this.xChartMin = xChartMin;
        // A zero span becomes 1; MPAndroidChart sets the scale to 0 instead.
        this.deltaX = deltaX == 0f ? 1f : deltaX;
        this.deltaY = deltaY == 0f ? 1f : deltaY;
        this.yChartMin = yChartMin;
    }

    /** Transforms pairs of (x, y) values in place into pixel positions. */
    public void pointValuesToPixel(float[] pts) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // Ignores zoom and panning, which MPAndroidChart applies through its touch matrix.
            pts[i] = content.left + (pts[i] - xChartMin) / deltaX * content.width();
            pts[i + 1] = content.bottom - (pts[i + 1] - yChartMin) / deltaY * content.height();
        }
    }

    /** Transforms a rectangle of values (left/right = x, top/bottom = y) into pixels. */
    public void rectValueToPixel(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(pts);
        r.set(pts[0], pts[1], pts[2], pts[3]);
    }

    /** The x value under a pixel position. */
    public float pixelToXValue(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.width() == 0f ? xChartMin : xChartMin + (x - content.left) / content.width() * deltaX;
    }
}

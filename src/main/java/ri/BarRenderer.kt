/*
 * Replaces MPAndroidChart's per-data-set bar drawing with rounded rectangles. Only the bar fills
 * are drawn here; the base class's version of this method is not called.
 */
package ri

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer that draws each bar with corners rounded by [radius] pixels.
 */
class BarRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val radius: Float,
) : com.github.mikephil.charting.renderer.BarRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val barWidthHalf = mChart.barData.barWidth / 2f
        for (j in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(j)
            // phaseY is the vertical animation progress, so a value of 40 at phase 0.5 is drawn 20
            // high. A barWidth of 0.8 puts 0.4 chart units on each side of x, and trans maps that
            // to pixels.
            prepareBarRect(entry.x, entry.y * mAnimator.phaseY, barWidthHalf, trans)
            // A zero bar has no height, so nothing is drawn for it.
            if (mBarRect.height() <= 0f) continue
            // The colour is picked by entry index, so each bar of a multi-colour data set gets its
            // own colour.
            mRenderPaint.color = dataSet.getColor(j)
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }
}

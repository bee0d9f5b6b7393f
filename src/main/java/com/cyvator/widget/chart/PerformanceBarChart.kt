/*
 * A BarChart that reads a corner radius from its XML attributes, builds its renderer with that
 * radius, and replaces the default grid background with a drawable sized to the plot area. The
 * radius must be set before the renderer is created, because the renderer receives the value when
 * it is constructed.
 */
package com.cyvator.widget.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.myperformanceiq.yogasix.R
import android.graphics.Canvas
import ri.BarRenderer

class PerformanceBarChart(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {
    var barRadius: Float = 0f

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) =
        context
            .obtainStyledAttributes(attrs, R.styleable.PerformanceBarChart)
            .apply {
                // Index 0 is the first attribute in the styleable array, and 0f is used when the
                // layout does not set it.
                barRadius = getDimension(0, 0f)
                recycle()
            }.also {
                // This runs after apply, so the renderer is built with the radius that was just
                // read.
                initRenderer()
            }

    // Fills the chart's content area with the background drawable
    override fun drawGridBackground(c: Canvas) {
        context.getDrawable(R.drawable.chart_background)!!.run {
            // The content rect uses floats, and toInt truncates each edge toward zero.
            val bounds = viewPortHandler.contentRect
            setBounds(
                bounds.left.toInt(),
                bounds.top.toInt(),
                bounds.right.toInt(),
                bounds.bottom.toInt(),
            )
            draw(c)
        }
    }

    /**
     * The radius is passed at construction, so after changing barRadius you must call this again
     * to rebuild the renderer with the new value.
     */
    fun initRenderer() {
        renderer =
            BarRenderer(
                this,
                animator,
                viewPortHandler,
                barRadius,
            )
    }
}

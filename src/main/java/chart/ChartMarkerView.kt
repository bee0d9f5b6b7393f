/*
 * Implements the MPAndroidChart IMarker directly. refreshContent builds the label for the
 * highlighted entry, and draw then paints a rounded bubble with it and reports the point. The
 * chart calls refreshContent before each draw, so text always belongs to the current highlight.
 * The paints are built once from the context's colors and screen density.
 */
package chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import app.booking3.Metric
import app.ui.extensions.ColorResolver
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.myperformanceiq.yogasix.R

/**
 * The bubble drawn over a selected bar: the x label from [xFormatter] and the value from
 * [valueFormatter], kept inside the chart. Each draw reports where the bubble points to the
 * listener set with [setOnMarkerDisplayed].
 */
class ChartMarkerView(
    context: Context,
    private val chart: Chart<*>,
    private val xFormatter: ValueFormatter,
    private val valueFormatter: ValueFormatter,
    private val metric: Metric,
) : IMarker {

    /**
     * Density turns dp sizes into pixels. At a density of 3, the 12 text size becomes 36 px and
     * the 6 padding becomes 18 px.
     */
    private val density = context.resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.resolve(context, R.color.colorOnPrimary)
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.resolve(context, R.color.chart_color_highlight)
    }
    /**
     * Empty until the first refreshContent; each call replaces it.
     */
    private var text = ""
    private var onMarkerDisplayed: ((PointF) -> Unit)? = null

    /**
     * Passing null removes the listener, and draw then reports nothing.
     */
    fun setOnMarkerDisplayed(listener: ((PointF) -> Unit)?) {
        onMarkerDisplayed = listener
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // An attendance bar counts classes, which reads as a plain number like any other metric.
        val label = xFormatter.getFormattedValue(e.x)
        val value = valueFormatter.getFormattedValue(e.y)
        // The label is dropped when the x formatter gives an empty string, or for Time charts. For
        // example, label "Mar 4" with value "45" reads "Mar 4: 45".
        text = if (label.isEmpty() || metric == Metric.Time) value else "$label: $value"
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val padding = 6 * density
        val width = textPaint.measureText(text) + 2 * padding
        val height = textPaint.textSize + 2 * padding
        val content = chart.contentRect
        // The bubble sits above the point and is shifted back inside the content area.
        val left = (posX - width / 2).coerceIn(content.left, maxOf(content.left, content.right - width))
        // The top never rises above content.top, so near the top edge the bubble can overlap the
        // point instead of leaving the chart.
        val top = maxOf(content.top, posY - height - padding)
        val bubble = RectF(left, top, left + width, top + height)
        canvas.drawRoundRect(bubble, padding, padding, backgroundPaint)
        // The baseline is the bubble's bottom, less the padding and half the descent, which places
        // the centered text roughly mid-bubble.
        canvas.drawText(text, bubble.centerX(), bubble.bottom - padding - textPaint.descent() / 2, textPaint)
        // Reports the point the marker was drawn for, not the bubble's rectangle.
        onMarkerDisplayed?.invoke(PointF(posX, posY))
    }
}

/*
 * One formatter serves both the axis and the marker, and its format is chosen once by metric.
 */
package chart

import app.booking3.Metric
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/**
 * Y axis and marker labels of a chart of [metric]: a pace (seconds) as m:ss, anything else as a
 * whole number.
 */
class TypeConverters(private val metric: Metric) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Rounding happens before splitting, so a pace of 125.6 seconds becomes 126 and reads
        // "2:06".
        val whole = value.roundToInt()
        return if (metric is Metric.PacePerformance) {
            "%d:%02d".format(whole / 60, whole % 60)
        } else {
            whole.toString()
        }
    }
}

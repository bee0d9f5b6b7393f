/*
 * Turns attendance chart x values into time-slot names taken from a string array resource.
 */
package chart

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter
import com.myperformanceiq.yogasix.R

/**
 * X axis labels of the attendance chart: values 1 to 5 are the time-of-day slots of
 * dates.toTimeSlot; other values give an empty label.
 */
class TimeSlotAxisFormatter(context: Context) : ValueFormatter() {
    private val labels = context.resources.getStringArray(R.array.chart_time_slots)

    /**
     * Value 1 reads the first entry. Truncation plus getOrNull turn 0.5, 0, negative values and
     * values past the array's end into an empty label.
     */
    override fun getFormattedValue(value: Float): String =
        labels.getOrNull(value.toInt() - 1) ?: ""
}

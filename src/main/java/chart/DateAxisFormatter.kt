/*
 * Labels the x values of a chart spanning the month of startDate.
 */
package chart

import com.github.mikephil.charting.formatter.ValueFormatter
import org.joda.time.DateTime

/**
 * X axis labels of a month chart: the value is the day of the month of [startDate], shown as
 * "MMM d". Values outside the month give an empty label.
 */
class DateAxisFormatter(val startDate: DateTime) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val day = value.toInt()
        // The value is truncated toward zero and checked against the month's length. So 30.7 is
        // day 30, and 31 in a 30-day month gives an empty label instead of withDayOfMonth
        // throwing.
        if (day < 1 || day > startDate.dayOfMonth().maximumValue) return ""
        return startDate.withDayOfMonth(day).toString("MMM d")
    }
}

/*
 * Holds a filter kind with its chosen values, and builds a two-value range for a date.
 */
package app.xpass.models

import android.text.format.DateUtils
import app.attrs.AppConfig
import app.model.FilterType
import java.util.Date
import xpass.request.XpassSearchRequestModel

class SelectionFilter(
    val state: FilterType = FilterType.POINTS,
    val selectedValues: List<Any> = emptyList()
    ) {

    companion object {
        fun buildDateRange(date: Date): List<Float> {
            // from is startHour when date is today in the device's time zone, otherwise pastDays;
            // to is always futureDays, giving listOf(from, to).
            val from =
                if (DateUtils.isToday(date.time)) XpassSearchRequestModel.startHour.toFloat()
                else AppConfig.pastDays.toFloat()
            val to = AppConfig.futureDays.toFloat()
            return listOf(from, to)
        }
    }
}

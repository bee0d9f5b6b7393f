/*
 * Turns a class search into request parameters and offers helpers for the default search start.
 * The start comes from startDate and startOffset. The end comes from endDate or a positive
 * endOffset, and it is omitted when neither exists.
 */
package xpass.request

import app.attrs.AppConfig
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import ui.extensions.formatDate
import ui.extensions.withHourOnly

class XpassSearchRequestModel(
    private val startDate: Date,
    private val lat: Double,
    private val lng: Double,
    private val brands: String,
    private val distance: String,
    private val startOffset: Int,
    private val endOffset: Int = 0,
    private val minimumCredits: Int,
    private val maximumCredits: Int,
    private val page: Int,
    private val perPage: Int,
    private val endDate: Date? = null
) {
    fun toMap(): HashMap<String, Any> {
        var u = ""
        val s = startDate
            .withHourOnly(startOffset)
            .formatDate("yyyy-MM-dd'T'HH:mm:ss")

        // An explicit end date wins; otherwise the end is derived from endOffset
        if (endDate != null) u = endDate.formatDate("yyyy-MM-dd'T'HH:mm:ss")
        else if (endOffset > 0) u = startDate
            .withHourOnly(endOffset)
            .formatDate("yyyy-MM-dd'T'HH:mm:ss")
        return HashMap<String, Any>().apply {
            put("lat", lat.toString())
            put("lng", lng.toString())
            put("page", page)
            put("per_page", perPage)
            put("brands", brands)
            put("distance", distance)
            put("minimum_credits", minimumCredits)
            put("start_start_time", s)
            // A maximum of exactly 100 is left out of the request; 80 would be sent as
            // maximum_credits=80.
            if (maximumCredits != 100) put("maximum_credits", maximumCredits)
            if (u.length > 0) put("end_time", u)
        }
    }

    companion object {
        // Next hour while inside class hours, otherwise the first class hour
        val startHour: Int
            get() {
                val cal = Calendar.getInstance()
                var h = cal[Calendar.HOUR_OF_DAY]
                val i = AppConfig.classStartHour
                // For example, with class hours 6 to 22, an hour of 14 gives 15, while 21 or 3
                // give 6.
                if (h < i || h >= AppConfig.classEndHour - 1) h = i
                else h++
                return h
            }

        // Moves to the next day once today's class hours are over
        val startCalendar: Calendar get() {
            val cal = Calendar.getInstance()
            // Uses the same classEndHour - 1 cutoff as startHour, so when the evening reset picks
            // the first class hour, this calendar already points at the next day.
            if (cal[Calendar.HOUR_OF_DAY] >= AppConfig.classEndHour - 1)
                cal.add(Calendar.DAY_OF_MONTH, 1)
            return cal
        }
    }
}

/*
 * Turns a nearby search into request parameters. The start time is derived from startDate and
 * startOffset, and an end time is added only when one can be formed.
 */
package xpass.request

import java.util.Date
import java.util.HashMap
import ui.extensions.formatDate
import ui.extensions.withHourOnly

class XpassNearbyRequestModel(
    private val startDate: Date,
    private val lat: Double? = null,
    private val lng: Double? = null,
    private val startOffset: Int,
    private val endOffset: Int = 0,
    private val locations: String? = null,
    private val endDate: Date? = null,
    private val page: Int,
    private val perPage: Int
) {
    fun toMap(): HashMap<String, Any> {
        // Stays empty when neither endDate nor a positive endOffset is given, for example with
        // endDate null and endOffset 0, and then end_time is omitted.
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
            // The locations key is present only when a value was supplied.
            if (locations != null) put("locations", locations)
            put("start_start_time", s)
            put("page", page)
            put("per_page", perPage)
            if (u.length > 0) put("end_time", u)
        }
    }
}

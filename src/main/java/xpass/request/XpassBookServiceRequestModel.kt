/*
 * Builds the body for booking a service with an instructor, duration and start time; all fields
 * are sent, empty defaults included, plus a mobile platform tag.
 */
package xpass.request

import java.util.HashMap

data class XpassBookServiceRequestModel(
    private val locationId: String = "",
    private val instructorId: String = "",
    private val durationId: String = "",
    private val startsAt: String = "",
    private val points: Int = 0,
) {
    fun toMap() = HashMap<String, Any>().apply {
        put("location_id", locationId)
        put("instructor_id", instructorId)
        put("duration_id", durationId)
        put("starts_at", startsAt)
        put("xpass_credits", points)
        put("platform", "mobile")
    }
}

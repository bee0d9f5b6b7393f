/*
 * Builds the body of a booking request, tagging it with the mobile platform and the credits spent.
 */
package xpass.request

import java.util.HashMap

data class XpassBookRequestModel(
    private val identifier: String = "",
    private val locationId: String = "",
    private val points: Int = 0,
) {
    fun toMap() = HashMap<String, Any>().apply {
        put("id", identifier)
        put("location_id", locationId)
        put("xpass_credits", points)
        put("platform", "mobile")
    }
}

/*
 * Builds a cancel request body in which only the location id is placed.
 */
package xpass.request

import java.util.HashMap

data class XpassCancelRequestModel(
    val identifier: String = "",
    private val locationId: String = "",
) {
    fun toMap() = HashMap<String, Any>().apply {
        put("location_id", locationId)
    }
}

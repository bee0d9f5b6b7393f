/*
 * Turns a JSON string into a list of service availability models read from its "service_locations"
 * array, skipping entries that are not objects or that the model's fromJson returns as null.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel
import org.json.JSONObject

class ServiceAvailabilityResponse(var services: List<XpassServiceAvailabilityModel>) {


    companion object Factory {

        fun parse(json: String): ServiceAvailabilityResponse {
            val root = JSONObject(json)
            // A missing or non-array "service_locations" gives an empty response instead of an
            // error, but malformed JSON still throws from the JSONObject constructor.
            val arr = root.optJSONArray("service_locations") ?: return ServiceAvailabilityResponse(emptyList())

            val list = mutableListOf<XpassServiceAvailabilityModel>()
            for (i in 0 until arr.length()) {
                val element = arr.optJSONObject(i)
                val model = if (element != null) {
                    XpassServiceAvailabilityModel.fromJson(element)
                } else {
                    null
                }
                if (model != null) {
                    list.add(model)
                }
            }
            return ServiceAvailabilityResponse(list)
        }
    }
}

/*
 * Holds one studio location read from a JSON object.
 */
package locations

import org.json.JSONObject

/**
 * A studio location as a studio-list answer gives it.
 */
class LocationModel(
    val id: String = "",
    val name: String = "",
    val city: String = "",
    val address: String = "",
    val addressLine2: String = "",
    val state: String = "",
    val zip: String = ""
) {
    companion object {
        /**
         * optString returns an empty string for a missing key, so a missing field never throws and
         * every field is non-null; addressLine2 is read from the "address2" key.
         */
        fun fromJson(json: JSONObject) = LocationModel(
            json.optString("id"),
            json.optString("name"),
            json.optString("city"),
            json.optString("address"),
            json.optString("address2"),
            json.optString("state"),
            json.optString("zip")
        )
    }
}

/*
 * Holds a points balance and a free-class count, which fromJson reads from a JSON string.
 */
package app.xpass.models

import app.attrs.AppConfig
import org.json.JSONObject

class PointsSummary(
    var points: Int = 0,
    var freeClasses: Int = 0,
    var active: Boolean = false,
    val locked: Boolean = false
) {

    val pointsLabel get() = "${points} Points Left"

    val isLocked get() = locked

    companion object {

        fun fromJson(json: String): PointsSummary {
            val isEnabled = AppConfig.enabled
            // Malformed input makes the JSONObject constructor throw JSONException.
            val jsonInput = JSONObject(json)
            val obj = PointsSummary()
            // optInt yields 0 for a missing or non-numeric key; active and locked keep their false
            // defaults.
            obj.points = jsonInput.optInt("xpass_credits")
            obj.freeClasses = jsonInput.optInt("free_classes")
            return obj
        }
    }


}

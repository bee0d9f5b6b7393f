/*
 * Builds a booking record from a JSON object, reading each field with org.json's opt getters so a
 * missing key yields an empty string or zero instead of an exception. A nested schedule entry,
 * when present, goes to XpassClassModel.fromJson; otherwise the default XpassClassModel built by
 * the constructor stays in place.
 */
package com.cyvator.xpass.models.common

import org.json.JSONException
import org.json.JSONObject

data class XpassBookingModel(
    var type: String = "",
    var status: String = "",
    var bookDateRaw: String = "",
    var seatId: String = "",
    var waitlistPosition: Int = 0,
    var entry: XpassClassModel = XpassClassModel()
) {
    companion object BookingModelCompanion {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): XpassBookingModel {
            val model = XpassBookingModel()
            model.type = jsonObject.optString("type")
            model.status = jsonObject.optString("status")
            model.bookDateRaw = jsonObject.optString("booked_at")
            model.seatId = jsonObject.optString("seat_id")
            model.status = jsonObject.optString("status")
            // optInt gives 0 when waitlist_position is absent or not numeric.
            model.waitlistPosition = jsonObject.optInt("waitlist_position")

            if (jsonObject.has("schedule_entry")) {
                val scheduleEntry = jsonObject.optJSONObject("schedule_entry")
                model.entry = XpassClassModel.fromJson(scheduleEntry)
            }

            return model
        }
    }
}

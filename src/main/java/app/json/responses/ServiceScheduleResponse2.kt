/*
 * Builds a mutable list of schedule entry models, either from an already parsed bookings model or
 * from raw JSON. Both factories start from an empty response and add entries in source order.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassServiceScheduleEntryModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

class ServiceScheduleResponse2(val services: MutableList<XpassServiceScheduleEntryModel> = mutableListOf()) {

    companion object Factory {

        /**
         * Each booking is wrapped by the entry model's constructor, so an empty bookings list
         * gives an empty response.
         */
        fun fromScheduleModel(model: XpassBookingsResponseModel): ServiceScheduleResponse2 {
            val response = ServiceScheduleResponse2()
            for (item in model.serviceBookings) {
                response.services.add(XpassServiceScheduleEntryModel(item))
            }
            return response
        }

        fun parse(json: String): ServiceScheduleResponse2 {
            val response = ServiceScheduleResponse2()
            // Without a "schedule_entries" array the list stays empty; otherwise each object the
            // iterator yields is converted.
            JSONObject(json).optJSONArray("schedule_entries")?.let { array ->
                array.asJsonObjectIterator().forEach {
                    response.services.add(XpassServiceScheduleEntryModel.fromJson(it))
                }
            }
            return response
        }
    }
}

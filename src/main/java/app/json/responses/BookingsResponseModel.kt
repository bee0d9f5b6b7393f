/*
 * Parses a bookings reply into a completed-class count and two lists: class bookings and service
 * bookings. Both arrays use the same XpassBookingModel.fromJson, so they differ only in which list
 * they fill. A missing array leaves its list empty.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassBookingModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassBookingsResponseModel(
    var completedCount: Int = 0,
    val bookings: MutableList<XpassBookingModel> = arrayListOf(),
    val serviceBookings: MutableList<XpassBookingModel> = arrayListOf()
) {

    companion object {
        fun parse(json: String): XpassBookingsResponseModel {
            val root = JSONObject(json)
            val result = XpassBookingsResponseModel()
            // optInt gives 0 when class_completed_count is absent or not a number.
            result.completedCount = root.optInt("class_completed_count")

            val bookingsArray = root.optJSONArray("bookings")
            // The null check lets a reply without bookings still parse.
            if (null != bookingsArray)
                for (item in bookingsArray.asJsonObjectIterator()) {
                    val model = XpassBookingModel.fromJson(item)
                    result.bookings.add(model)
                }

            val serviceArray = root.optJSONArray("service_bookings")
            // Service bookings are kept apart from class bookings even though they use the same
            // model type.
            if (null != serviceArray)
                for (item in serviceArray.asJsonObjectIterator()) {
                    val model = XpassBookingModel.fromJson(item)
                    result.serviceBookings.add(model)
                }

            return result
        }
    }
}

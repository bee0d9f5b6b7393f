/*
 * Builds a list of class models in one of three ways: from a parsed bookings reply, from service
 * schedule entries, or from raw JSON with a schedule_entries array. Each way makes a new instance
 * and adds one class per source item, keeping the source order. Callers can turn different replies
 * into the same list type this way.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassServiceScheduleEntryModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

class ClassListModel(
    val classes: MutableList<XpassClassModel> = arrayListOf()
) {

    companion object {
        fun fromBookings(model: XpassBookingsResponseModel): ClassListModel {
            val result = ClassListModel()
            for (booking in model.bookings) {
                // Only model.bookings is read. The serviceBookings list of the same reply is not
                // used here.
                val entry = XpassClassModel(booking)
                result.classes.add(entry)
            }
            return result
        }

        fun fromServiceEntries(model: ServiceScheduleResponse2): ClassListModel {
            val result = ClassListModel()
            for (entry: XpassServiceScheduleEntryModel in model.services) {
                // Each service schedule entry is turned into a class through fromScheduleEntry.
                val xpassClass = XpassClassModel.fromScheduleEntry(entry)
                result.classes.add(xpassClass)
            }
            return result
        }

        fun parse(json: String): ClassListModel {
            val result = ClassListModel()
            val root = JSONObject(json)
            val entriesArray = root.optJSONArray("schedule_entries")
            // A reply without schedule_entries gives an empty list instead of throwing.
            if (null != entriesArray) {
                for (item in entriesArray.asJsonObjectIterator()) {
                    val entry = XpassClassModel.fromJson(item)
                    result.classes.add(entry)
                }
            }
            return result
        }
    }
}

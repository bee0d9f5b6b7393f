/*
 * Parses one schedule entry and attaches its upcoming classes to that entry. from and parse do the
 * same thing. Without schedule_entry, the result holds a default class with no upcoming classes.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassClassModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

class ScheduleEntryResponseModel(
    var entry: XpassClassModel = XpassClassModel()
) {

    companion object {
        fun from(json: String): ScheduleEntryResponseModel = parse(json)

        fun parse(json: String): ScheduleEntryResponseModel {
            val root = JSONObject(json)
            val result = ScheduleEntryResponseModel()

            if (root.has("schedule_entry")) {
                val item = root.optJSONObject("schedule_entry")
                result.entry = XpassClassModel.fromJson(item)

                // upcoming_classes is read only inside the schedule_entry branch, because the
                // classes are added to the entry parsed just above. They are not stored in a
                // separate list.
                if (root.has("upcoming_classes")) {
                    val upcoming = root.optJSONArray("upcoming_classes")
                    if (null != upcoming) {
                        for (itemUpcoming in upcoming.asJsonObjectIterator()) {
                            val upcomingClass = XpassClassModel.fromJson(itemUpcoming)
                            // Each upcoming class is added to the classes list of the parsed
                            // entry, in array order.
                            result.entry.classes.add(upcomingClass)
                        }
                    }
                }
            }

            return result
        }
    }
}

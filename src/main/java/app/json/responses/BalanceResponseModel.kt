/*
 * Parses a balance reply into a points summary and a list of free classes. Each section is read
 * only when its key is present, so a missing key leaves the default value. The sections are read
 * in a fixed order because the last step changes the summary built by the first.
 */
package app.json.responses

import app.xpass.models.PointsSummary
import com.cyvator.xpass.models.common.XpassClassModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassBalanceResponseModel(
    var balance: PointsSummary = PointsSummary(),
    val freeClasses: ArrayList<XpassClassModel> = arrayListOf()
) {

    companion object {
        fun parse(json: String): XpassBalanceResponseModel {
            val root = JSONObject(json)
            val result = XpassBalanceResponseModel()
            if (root.has("balances")) {
                // The balances object is turned back into text because PointsSummary.fromJson
                // takes a string.
                val balances = root.optJSONObject("balances").toString()
                result.balance = PointsSummary.fromJson(balances)
            }
            if (root.has("free_class_bookings")) {
                val array = root.optJSONArray("free_class_bookings")
                for (item in array.asJsonObjectIterator()) {
                    // A free class comes from the booking's nested schedule_entry, not from the
                    // booking object itself.
                    val entry = item.optJSONObject("schedule_entry")
                    val freeClass = XpassClassModel.fromJson(entry)
                    result.freeClasses.add(freeClass)
                }
            }
            // This runs after balances is parsed, so the purchased flag overwrites active on
            // whichever summary balance holds, default or parsed.
            if (root.has("free_classes_purchased")) {
                result.balance.active = root.optBoolean("free_classes_purchased")
            }
            return result
        }
    }
}

/*
 * Parses the waivers object of a reply into one waiver model.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassWaiverModel
import org.json.JSONObject

class XpassWaiverResponseModel(
    var waiver: XpassWaiverModel? = null
) {

    companion object {
        fun parse(json: String): XpassWaiverResponseModel {
            val root = JSONObject(json)
            val result = XpassWaiverResponseModel()
            // getJSONObject throws a JSONException when waivers is missing or is not an object.
            // parse therefore fails instead of leaving waiver null.
            val waiverObject = root.getJSONObject("waivers")
            result.waiver = XpassWaiverModel.fromJson(waiverObject)
            return result
        }
    }
}

/*
 * Holds a brand name and percentage; fromJson fills them from a JSONObject, leaving an empty name
 * and a zero percentage when keys are missing.
 */
package app.xpass.models

import org.json.JSONObject

data class XpassBrandMetricsModel(
    var name: String = "",
    var percentage: Int = 0
) {

    companion object {
        fun fromJson(jsonObject: JSONObject): XpassBrandMetricsModel {
            val newModel = XpassBrandMetricsModel()
            newModel.name = jsonObject.optString("name")
            newModel.percentage = jsonObject.optInt("percentage")
            return newModel
        }
    }
}

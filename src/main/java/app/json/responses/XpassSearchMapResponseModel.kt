/*
 * Reads map search locations from the "locations" array of a JSON string into a mutable list.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassSearchMapModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassSearchMapResponseModel(val locations: MutableList<XpassSearchMapModel> = mutableListOf()) {


    companion object Factory {

        fun parse(json: String): XpassSearchMapResponseModel {
            val root = JSONObject(json)
            val response = XpassSearchMapResponseModel()

            root.optJSONArray("locations").asJsonObjectIterator().forEach {
                // Locations whose fromJson returns null are dropped, so the list can be shorter
                // than the array.
                XpassSearchMapModel.fromJson(it)?.let { model -> response.locations.add(model) }
            }

            return response
        }
    }
}

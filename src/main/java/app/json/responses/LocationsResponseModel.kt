/*
 * Parses a locations reply into location models, one for each element of the locations array, in
 * order.
 */
package app.json.responses

import locations.LocationModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

class LocationsResponseModel {

    val locations: MutableList<LocationModel> = arrayListOf()

    companion object {
        fun parse(json: String): LocationsResponseModel {
            val root = JSONObject(json)
            val result = LocationsResponseModel()
            // getJSONArray throws a JSONException when locations is missing or is not an array. A
            // reply without the key fails to parse and does not give an empty list.
            val array = root.getJSONArray("locations")
            for (item in array.asJsonObjectIterator()) {
                val model = LocationModel.fromJson(item)
                result.locations.add(model)
            }
            return result
        }
    }
}

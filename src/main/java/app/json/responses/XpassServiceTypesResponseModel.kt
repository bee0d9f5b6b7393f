/*
 * Reads a service type's identifier and its duration entries from JSON. Both come from the same
 * element of "service_types", and each duration is stored as a service type model.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassServiceTypeModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassServiceTypesResponseModel(var serviceTypes: MutableList<XpassServiceTypeModel> = mutableListOf(),
                                          var identifier: String = ""
) {

    companion object Factory {

        fun parse(json: String): XpassServiceTypesResponseModel {
            val root = JSONObject(json)
            val response = XpassServiceTypesResponseModel()

            // Only the first service type is read
            root.optJSONArray("service_types")?.let { types_array ->
                types_array.opt(0)?.let { JSONObject(it.toString()) }?.let {
                    // optString gives an empty string when "id" is missing.
                    response.identifier = it.optString("id")

                    it.optJSONArray("durations")?.let { durations ->
                        durations.asJsonObjectIterator().forEach {
                            response.serviceTypes.add(XpassServiceTypeModel.fromJson(it))
                        }
                    }
                }
            }
            return response
        }

    }
}

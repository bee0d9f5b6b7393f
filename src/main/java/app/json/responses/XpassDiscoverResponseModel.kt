/*
 * Builds an XpassDiscoverResponseModel by converting each object in the "brands" array through
 * XpassDiscoverBrandModel.FACTORY and appending it, in array order, to a fresh brands list.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

/**
 * Response model for the XPass Discover API endpoint
 * Parses the "brands" array into XpassDiscoverBrandModel items
 */
data class XpassDiscoverResponseModel(
    var brands: ArrayList<XpassDiscoverBrandModel> = arrayListOf()
) {
    companion object Parser {
        fun fromJson(json: String): XpassDiscoverResponseModel {
            val jsonObject = JSONObject(json)
            val responseModel = XpassDiscoverResponseModel()

            // Without a "brands" key the model is returned with its empty default list.
            if (jsonObject.has("brands")) {
                jsonObject.optJSONArray("brands").asJsonObjectIterator().forEach {
                    val brandModel = XpassDiscoverBrandModel.FACTORY.fromJson(it)
                    responseModel.brands.add(brandModel)
                }
            }

            return responseModel
        }
    }
}

/*
 * Parses a purchases list from JSON and offers two filters over any purchase list, one by canRenew
 * and one by the plan's isEligible. The filters are static and return new lists without changing
 * their input.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassPurchaseModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassPurchasesResponseModel(var purchases: MutableList<XpassPurchaseModel> = mutableListOf()) {


    companion object Factory {

        fun filterAvailable(purchases: List<XpassPurchaseModel>) =
                purchases.filter {
                    it.canRenew()
                }

        fun filterEligible(purchases: List<XpassPurchaseModel>) =
                purchases.filter {
                    it.plan.isEligible()
                }

        fun parse(json: String): XpassPurchasesResponseModel {
            val root = JSONObject(json)
            val response = XpassPurchasesResponseModel()

            // Without a "purchases" key the response keeps its empty list.
            if (root.has("purchases")) {
                root.optJSONArray("purchases").asJsonObjectIterator().forEach {
                    // Each element is turned back into a string because this fromJson takes text,
                    // not a JSONObject.
                    response.purchases.add(XpassPurchaseModel.fromJson(it.toString()))
                }
            }
            return response
        }

    }
}

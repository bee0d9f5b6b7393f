/*
 * Parses an account lookup reply into a list of account models. A missing user_lookups object or
 * users array gives an empty list instead of an error. Only JSON that cannot be parsed throws,
 * from the JSONObject constructor.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassAccountModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassAccountLookupResponseModel(
    val accounts: MutableList<XpassAccountModel> = arrayListOf()
) {

    companion object {
        fun parse(json: String): XpassAccountLookupResponseModel {
            val root = JSONObject(json)
            val result = XpassAccountLookupResponseModel()
            val lookups = root.optJSONObject("user_lookups")
            if (null != lookups) {
                val array = lookups.optJSONArray("users")
                if (null != array) {
                    for (item in array.asJsonObjectIterator()) {
                        // Each element of users goes through the account factory and is added in
                        // array order.
                        val model = XpassAccountModel.FACTORY.fromJson(item)
                        result.accounts.add(model)
                    }
                }
            }
            return result
        }
    }
}

/*
 * Parses a claimed-users response: each object in the "claimed_users" array becomes an
 * XpassAccountModel in array order, and a missing or non-array value there yields an empty account
 * list.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassAccountModel
import org.json.JSONArray
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

/**
 * Response model for Claimed Users Account API
 */
class XpassClaimedUsersResponseModel(
    val accounts: List<XpassAccountModel>
) {

    companion object Parser {
        fun fromJson(json: String): XpassClaimedUsersResponseModel {
            val accounts = mutableListOf<XpassAccountModel>()
            (JSONObject(json).optJSONArray("claimed_users") ?: JSONArray())
                .asJsonObjectIterator()
                .forEach { accounts.add(XpassAccountModel.fromJson(it)) }
            return XpassClaimedUsersResponseModel(accounts)
        }
    }
}

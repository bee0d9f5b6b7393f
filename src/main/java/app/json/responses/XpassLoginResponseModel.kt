/*
 * Parses a login response: the "user" object becomes a CardSession, and each object in that user's
 * "locations" array becomes an XpassStudioModel. Without a "user" object both fields keep their
 * empty defaults.
 */
package app.json.responses

import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassStudioModel
import org.json.JSONObject

data class XpassLoginResponseModel(
    var user: CardSession = CardSession(),
    var studios: MutableList<XpassStudioModel> = mutableListOf()
) {
    companion object Parser {
        fun fromJson(json: String): XpassLoginResponseModel {
            val userJsonObject = JSONObject(json)
            val responseModel = XpassLoginResponseModel()

            userJsonObject.optJSONObject("user")?.let { userJson ->
                responseModel.user = CardSession.fromJson(userJson)
                // Locations are nested inside the user object; entries that are not objects are
                // skipped, and studios are collected by add inside the loop, not from the
                // mapNotNull result.
                userJson.optJSONArray("locations")?.let { studios ->
                    (0 until studios.length()).mapNotNull { index ->
                        studios.optJSONObject(index)?.let {studio ->
                            responseModel.studios.add(XpassStudioModel.fromJson(studio))
                        }
                    }
                }
            }

            return responseModel
        }
    }
}

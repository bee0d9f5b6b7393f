/*
 * Parses the "user" object of a JSON string into a card session model held as orgUser.
 */
package app.json.responses

import com.cyvator.xpass.models.common.CardSession
import org.json.JSONObject

data class XpassUserResponseModel(var orgUser: CardSession = CardSession()) {


    companion object Factory {

        fun parse(json: String): XpassUserResponseModel {
            val root = JSONObject(json)
            val response = XpassUserResponseModel()

            // When "user" is missing or not an object, a default CardSession is stored instead of
            // null.
            response.orgUser = root.optJSONObject("user")?.let { CardSession.fromJson(it) } ?: CardSession()

            return response
        }
    }
}

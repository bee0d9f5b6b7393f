/*
 * Reads the message field of a claim reply. It is an empty string when the field is absent.
 */
package app.json.responses

import org.json.JSONObject

data class XpassClaimResponseModel(
    var message: String = ""
) {
    companion object {
        fun parse(json: String): XpassClaimResponseModel {
            val root = JSONObject(json)
            val result = XpassClaimResponseModel()
            val message = root.optString("message", "")
            result.message = message
            return result
        }
    }
}

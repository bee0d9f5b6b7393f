/*
 * Parses the reply to a send-email request into its message text and a verified flag.
 */
package app.json.responses

import org.json.JSONObject

data class XpassSendEmailResponseModel(var message: String = "", var isVerified: Boolean = false) {


    companion object Factory {

        fun parse(json: String): XpassSendEmailResponseModel {
            val root = JSONObject(json)
            val response = XpassSendEmailResponseModel()

            // A missing message becomes an empty string, and optString turns a non-string value
            // into its text form.
            response.message = root.optString("message", "")
            // A verify answer without a "verified" flag counts as verified.
            response.isVerified = root.optBoolean("verified", true)

            return response
        }

    }
}

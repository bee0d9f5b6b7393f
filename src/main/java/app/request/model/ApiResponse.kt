/*
 * Holds an xpass HTTP result as code, JSON text and error text, and every alias reads one of those
 * three fields. Parser builds it from a Retrofit response, and defaultParser is a shared instance
 * of it.
 */
package app.request.model

import com.google.gson.Gson
import org.json.JSONObject

/**
 * One xpass backend answer: the HTTP code, the body as JSON text and the error text shown for a
 * failed call. Callers read it under several names (isSuccessful / isSuccess, body / data / as,
 * message / errorMessage / getError), all of which lead to the fields below.
 */
class ApiResponse(val code: Int, val body: String, val errorMessage: String) {

    /**
     * JvmName renames the Java getters so they do not clash with the isSuccessful() and
     * isSuccess() functions below. Success is any code from 200 to 299, so 204 passes and 304 does
     * not.
     */
    @get:JvmName("isSuccessfulValue")
    val isSuccessful: Boolean
        get() = code in 200..299

    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean
        get() = isSuccessful

    val data: String
        get() = body

    /**
     * Function forms of the properties, for callers that use call syntax; each returns the same
     * field.
     */
    fun isSuccessful(): Boolean = isSuccessful

    fun isSuccess(): Boolean = isSuccessful

    fun code(): Int = code

    fun statusCode(): Int = code

    fun body(): String = body

    fun data(): String = body

    fun `as`(): String = body

    fun message(): String = errorMessage

    fun errorMessage(): String = errorMessage

    fun getError(): String = errorMessage

    /**
     * Turns a Retrofit answer into an ApiResponse. A successful body arrives as Gson maps and
     * lists and is written back to JSON text; an error body is read as text, and its message is
     * taken from error_messages[0], then message, then error.
     */
    class Parser {
        fun parse(response: retrofit2.Response<Any>): ApiResponse {
            if (response.isSuccessful) {
                val body = response.body()
                // A success with no body, such as 204, becomes the text {}; a success always
                // carries an empty error text.
                return ApiResponse(response.code(), if (body == null) "{}" else Gson().toJson(body), "")
            }
            // string() consumes the error body, so it is read once here; a missing body becomes an
            // empty string.
            val errorBody = response.errorBody()?.string().orEmpty()
            return ApiResponse(response.code(), errorBody, errorText(errorBody, response.message()))
        }

        /**
         * For an error_messages array holding Card declined next to a message field, the result is
         * Card declined; an empty array falls through to message, then to error.
         */
        private fun errorText(errorBody: String, fallback: String): String {
            return try {
                val json = JSONObject(errorBody)
                val messages = json.optJSONArray("error_messages")
                when {
                    messages != null && messages.length() > 0 -> messages.optString(0)
                    json.optString("message").isNotEmpty() -> json.optString("message")
                    json.optString("error").isNotEmpty() -> json.optString("error")
                    else -> fallback
                }
            } catch (e: Exception) {
                // A body that is not a JSON object, including an empty one, makes JSONObject
                // throw, so the HTTP reason phrase is used.
                fallback
            }
        }
    }

    companion object {
        /**
         * Parser holds no state, so one shared instance serves every caller; JvmField lets Java
         * read it as ApiResponse.defaultParser.
         */
        @JvmField
        val defaultParser = Parser()
    }
}

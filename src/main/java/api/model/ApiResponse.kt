/*
 * Wraps a payload of any type found under the JSON key response.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T> (
    @SerializedName("response") val response: T
) {
    override fun toString(): String = "ZypeResponse(response=$response)"
}

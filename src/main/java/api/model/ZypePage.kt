package api.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a Zype list.
 */
data class ZypePage<T>(
    @SerializedName("subscriptions") val subscriptions: List<Any> = emptyList(),
    @SerializedName("response") val response: List<T>,
    @SerializedName("pagination") val pagination: Pagination?,
)

package paging

import com.google.gson.annotations.SerializedName

/**
 * A list response of the main API; its items come under "subscriptions".
 */
data class PagedResponse<T>(
    @SerializedName("subscriptions") val subscriptions: List<T> = emptyList()
)

/*
 * Paging block of a Zype list response, read by Gson from its snake_case keys.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Zype list paging: the current page and the next one, null on the last page.
 */
data class Pagination(
    @SerializedName("current") val current: Int,
    @SerializedName("previous") val previous: Int?,
    @SerializedName("next") val next: Int?,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("pages") val pages: Int,
) {
    /**
     * Only next decides; pages and current are not compared.
     */
    val hasMorePages: Boolean
        get() = next != null
}

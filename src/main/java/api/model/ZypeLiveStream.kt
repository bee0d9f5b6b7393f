package api.model

import com.google.gson.annotations.SerializedName

/**
 * The stream of a live Zype video.
 */
data class ZypeLiveStream(
    @SerializedName("vmap") val vmapData: String?,
)

package api.model

import com.google.gson.annotations.SerializedName

/**
 * A video bookmarked by a Zype consumer.
 */
data class ZypeFavorite(
    @SerializedName("_id") val id: String,
    @SerializedName("video_id") val videoId: String,
)

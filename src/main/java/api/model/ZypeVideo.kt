/*
 * Gson model of a Zype video, with each field mapped from its JSON key and published_at read into
 * a Joda DateTime.
 */
package api.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A Zype video.
 */
data class ZypeVideo(
    @SerializedName("_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("duration") val duration: Int,
    @SerializedName("thumbnails") val thumbnails: List<Thumbnail>,
    @SerializedName("categories") val categories: List<ZypeCategoryValue>?,
    @SerializedName("published_at") val date: DateTime,
    @SerializedName("on_air") val isLive: Boolean = false,
) {
    /**
     * The same value as id.
     */
    fun consumeId(): String = id
}

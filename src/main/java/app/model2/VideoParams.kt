package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Video fields under SerializedName keys; duration holds whole minutes, not seconds.
 */
data class VideoParams(
    @SerializedName(value="videoId")          val id: String,
    @SerializedName(value="videoTitle")       val title: String,
    @SerializedName(value="duration")         val duration: Long,
    @SerializedName(value="playlistCategory") val playlistCategory: String,
    @SerializedName(value="instructor")       val instructor: String
)

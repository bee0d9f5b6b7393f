package app.model2

import n9.c_2

/**
 * Video fields under c_2 keys; duration holds whole minutes, not seconds.
 */
data class VideoParams(
    @c_2(value="videoId")          val id: String,
    @c_2(value="videoTitle")       val title: String,
    @c_2(value="duration")         val duration: Long,
    @c_2(value="playlistCategory") val playlistCategory: String,
    @c_2(value="instructor")       val instructor: String
)

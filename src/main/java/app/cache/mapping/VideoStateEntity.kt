/*
 * Saved playback position for one video, keyed by id.
 */
package app.cache.mapping

data class VideoStateEntity(
    val id: String,
    val playbackPosition: Long
)

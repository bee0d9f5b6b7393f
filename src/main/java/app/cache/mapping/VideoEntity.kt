package app.cache.mapping

import org.joda.time.DateTime

/**
 * Cached video metadata. cachedAt is stamped at construction unless a value is passed.
 */
data class VideoEntity(
    val id: String,
    val title: String,
    val thumbnail: String?,
    val instructor: String,
    val duration: Int,
    val description: String?,
    val date: DateTime?,
    val intensity: String,
    val focus: String,
    val equipment: String,
    val cachedAt: Long = System.currentTimeMillis(),
    val isAudio: Boolean = false,
    val isLive: Boolean = false
)

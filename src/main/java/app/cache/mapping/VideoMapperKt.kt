package app.cache.mapping

import com.cyvator.core.video.entities.VideoDto

/**
 * Fields are positional up to equipment, so their order must match VideoEntity. cachedAt takes
 * its default.
 */
fun VideoDto.toVideoEntity() =
    VideoEntity(
        id,
        title,
        thumbnail,
        instructor,
        duration,
        description,
        date?.date,
        intensity,
        focus,
        equipment,
        isAudio = this.isAudio,
        isLive = this.isLive
    )

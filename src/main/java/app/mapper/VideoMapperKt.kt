/*
 * Converts API videos and cached video entities into VideoDto. For API videos, the instructor,
 * intensity, focus and equipment text is derived from their case-insensitively matched categories.
 */
package app.mapper

import api.model.ZypeVideo
import app.cache.mapping.VideoEntity
import app.util3.toParcelableDateTime
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.core.video.entities.VideoDto

/**
 * Finds the first instructor category that has any values and returns its first non-empty value,
 * or null if there is none.
 */
fun ZypeVideo.instructorName(): String? =
    categories?.find { it.title.equals("instructor", true) && it.value.isNotEmpty() }?.value?.firstOrNull { it.isNotEmpty() }

/**
 * Joins values with the default separator, so [Low, Medium] gives "Low, Medium".
 */
fun ZypeVideo.joinCategoryValues(categoryId: String): String? = categories?.find { it.title.equals(categoryId, true) }?.value?.joinToString()

/**
 * True when any category lists a value exactly equal to "Aaptiv"; null categories give false.
 */
fun ZypeVideo.isAaptiv(): Boolean = !categories?.filter { it.value.contains("Aaptiv") }.isNullOrEmpty()

/**
 * The widest thumbnail supplies the image URL, which is null if there are no thumbnails. A missing
 * instructor or category text becomes an empty string, and isAudio comes from isAaptiv.
 */
fun ZypeVideo.toVideoDto(bookmarkState: BookmarkState = BookmarkState()): VideoDto =
    VideoDto(
        consumeId(),
        title,
        thumbnails.maxByOrNull { it.width }?.url,
        instructorName() ?: "",
        duration,
        description,
        date.toParcelableDateTime(),
        joinCategoryValues("intensity") ?: "",
        joinCategoryValues("focus") ?: "",
        joinCategoryValues("equipment") ?: "",
        bookmarkState,
        isAudio = isAaptiv(),
        isLive = isLive
    )

/**
 * Copies the cached fields directly; only the date is converted, and a null date stays null.
 */
fun VideoEntity.toVideoDto(bookmarkState: BookmarkState): VideoDto =
    VideoDto(
        id,
        title,
        thumbnail,
        instructor,
        duration,
        description,
        date?.toParcelableDateTime(),
        intensity,
        focus,
        equipment,
        bookmarkState,
        isAudio,
        isLive = isLive
    )

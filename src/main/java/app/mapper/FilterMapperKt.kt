/*
 * Extension helpers that group selected filter values, detect the instructor filter and convert
 * API categories into filter DTOs.
 */
package app.mapper

import api.model.ZypeCategoryValue
import com.cyvator.core.video.entities.VideoFilterDto
import com.cyvator.core.video.entities.VideoFilterValueDto

/**
 * associateBy keeps only the last filter for each title, and a filter with nothing selected maps
 * to an empty list.
 */
fun List<VideoFilterDto>.groupFiltersByName(): Map<String, List<String>> =
    associateBy { it.title }
        .map { (key, filter) -> key to filter.values.filter { it.isSelected }.map { it.title } }
        .toMap()

fun VideoFilterDto.isInstructorFilter(): Boolean = title.equals("instructor", ignoreCase = true)

fun ZypeCategoryValue.toVideoFilterDto(): VideoFilterDto =
    VideoFilterDto(
        categoryId,
        title,
        value.map {
            // Every converted value starts unselected.
            VideoFilterValueDto(categoryId, it, false)
        }
    )

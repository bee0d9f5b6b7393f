/*
 * The defaults give an empty paginated list and no selected filters.
 */
package app.videoplayer.state

import app.mapper.PaginatedViewState
import com.cyvator.core.video.entities.VideoDto

/**
 * The category's videos and the number of filter values selected.
 */
data class VideoState(
    val videos: PaginatedViewState<VideoDto> = PaginatedViewState(),
    val count: Int = 0
) {
    /**
     * Sets both fields in one copy and returns a new state, leaving this one unchanged.
     */
    fun withFilters(videos: PaginatedViewState<VideoDto>, count: Int): VideoState = copy(videos = videos, count = count)
}

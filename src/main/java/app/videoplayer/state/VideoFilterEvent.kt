/*
 * Closed set of video filter events: initialising with filter data, toggling one option value,
 * expanding or collapsing a filter's full list by id, and resetting.
 */
package app.videoplayer.state

import com.cyvator.core.video.entities.VideoFilterValueDto
import com.cyvator.core.video.entities.VideoFilters

sealed class VideoFilterEvent {
    data class VideoFilterInit(val data: VideoFilters) : VideoFilterEvent()
    data class VideoFilterOptionToggled(val value: VideoFilterValueDto) : VideoFilterEvent()
    data class VideoFilterShowAllToggled(val id: String, val expanded: Boolean) : VideoFilterEvent()
    object VideoFilterReset : VideoFilterEvent()
}

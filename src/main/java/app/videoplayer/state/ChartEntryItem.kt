/*
 * Actions without data are singleton objects, and those needing a playlist or video are data
 * classes. The sealed parent lets a when expression cover all five cases.
 */
package app.videoplayer.state

import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideosPlaylistDto

/**
 * Events of the video category screen.
 */
sealed class ChartEntryItem {
    data class Init(val category: VideosPlaylistDto) : ChartEntryItem()
    data class ToggleBookmark(val video: VideoDto) : ChartEntryItem()
    object Reload : ChartEntryItem()
    object Retry : ChartEntryItem()
    object ShowFilters : ChartEntryItem()
}

/*
 * There is one type per user action. Only RemoveVideo carries data: the video to remove.
 */
package app.videoplayer.state

import com.cyvator.core.video.entities.VideoDto

/**
 * Events of the bookmarks screen.
 */
sealed class BookmarksEvent {
    data class RemoveVideo(val video: VideoDto) : BookmarksEvent()
    object ToggleEditMode : BookmarksEvent()
    object Retry : BookmarksEvent()
    object Back : BookmarksEvent()
}

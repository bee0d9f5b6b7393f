/*
 * Holds player screen state, which starts out loading with controls visible, no video or URL, and
 * position zero.
 */
package app.videoplayer.state.player

import com.cyvator.core.video.entities.VideoDto

data class ViewState(
    val isLoading: Boolean = true,
    val playbackError: Boolean = false,
    val video: VideoDto? = null,
    val videoUrl: String? = null,
    val isControllerVisible: Boolean = true,
    val playbackPosition: Long = 0L
)

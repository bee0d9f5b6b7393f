/*
 * Defines the video player screen's contract: an abstract ViewModel bound to ViewState and
 * PlayerEvent, the ViewState it publishes, and PlayerAction inputs carrying loading, playback,
 * error, controls and position changes.
 */
package com.cyvator.core.video

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.video.entities.VideoDto
import app.videoplayer.state.PlayerEvent

class VideoPlayerContract {

    /**
     * Subclasses start from ViewState() with every default, so a new player reports loading, no
     * error, visible controls and position 0.
     */
    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ): BaseViewModel<ViewState, PlayerEvent>(
        ViewState(),
        schedulersProvider
    )

    data class ViewState(
        val isLoading: Boolean = true,
        val playbackError: Boolean = false,
        val video: VideoDto? = null,
        val videoUrl: String? = null,
        val isControllerVisible: Boolean = true,
        val playbackPosition: Long = 0L
    )

    sealed class PlayerAction {
        data class LoadVideo(val video: VideoDto) : PlayerAction()
        data class LoadingStateChange(val isLoading: Boolean) : PlayerAction()
        data class PlaybackState(val isPlaying: Boolean) : PlayerAction()
        data class PlaybackError(val error: Exception) : PlayerAction()
        data class ControlsVisibility(val visible: Boolean) : PlayerAction()
        /**
         * The position is a Long, the same type as ViewState.playbackPosition.
         */
        data class SavePlaybackState(val position: Long) : PlayerAction()
    }
}

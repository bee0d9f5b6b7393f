/*
 * Models what the video player reports: a video to load, playing and loading flags, controls
 * visibility, errors, and a position to save.
 */
package app.videoplayer.state

import com.cyvator.core.video.entities.VideoDto

sealed class PlayerEvent {
    data class LoadVideoEvent(val video: VideoDto) : PlayerEvent()
    data class PlaybackStateEvent(val playing: Boolean) : PlayerEvent()
    data class PlaybackErrorEvent(val error: Exception) : PlayerEvent()
    data class ControlsVisibilityEvent(val visible: Boolean) : PlayerEvent()
    data class LoadingStateEvent(val loading: Boolean) : PlayerEvent()
    data class SavePlaybackStateEvent(val position: Long) : PlayerEvent()
}

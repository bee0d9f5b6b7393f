package app.videoplayer.state

import com.cyvator.core.video.entities.VideoDto

/**
 * Events reported by the playback layer; SavePlaybackState carries the position to restore later.
 */
sealed class PlayerEvent {
    data class LoadVideo(val video: VideoDto) : PlayerEvent()
    data class PlaybackState(val isPlaying: Boolean) : PlayerEvent()
    data class PlaybackError(val error: Exception) : PlayerEvent()
    data class ControlsVisibility(val visible: Boolean) : PlayerEvent()
    data class LoadingStateChange(val isLoading: Boolean) : PlayerEvent()
    data class SavePlaybackState(val position: Long) : PlayerEvent()
}

/*
 * Lists the intents sent to the player; only loading a video carries data.
 */
package app.videoplayer.state

import com.cyvator.core.video.entities.VideoDto

sealed class PlayerIntent {
    data class LoadVideoIntent(val video: VideoDto) : PlayerIntent()
    object BackIntent : PlayerIntent()
    object ReloadIntent : PlayerIntent()
    object CloseIntent : PlayerIntent()
    object RetryIntent : PlayerIntent()
}

package app.factory.video

import com.cyvator.core.ContentModel

/**
 * Adds retry and close actions to the content model for the player.
 */
interface PlayerCallbacks : ContentModel {
    fun onRetry()
    fun onClose()
}

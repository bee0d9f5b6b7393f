package app.factory.video

import com.cyvator.core.ContentModel

/**
 * Adds retry and close actions to the content model for the player.
 */
interface PlayerCallbacks : ContentModel {
    fun onRetry()
    fun onClose()

    /** Detail-screen buttons; each does nothing unless the screen overrides it. */
    fun onOpenYoutube() {}
    fun onBookmark() {}
    fun onGetStarted() {}
}

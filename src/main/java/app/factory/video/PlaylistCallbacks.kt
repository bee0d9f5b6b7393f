/*
 * Action callback exposing primary, secondary, back and retry click handlers.
 */
package app.factory.video

import com.cyvator.core.ActionCallback

interface PlaylistCallbacks : ActionCallback {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onBackClick()
    fun onRetryClick()
}

/*
 * Studio screen actions: retry, refresh, close, or sign in with a chosen studio's data.
 */
package app.profile.ui

import com.cyvator.core.studio.StudioDto

sealed class StudioEvent {
    object RetryClick : StudioEvent()
    object RefreshClick : StudioEvent()
    object CloseClick : StudioEvent()
    data class SignInClick(
        val studioDto: StudioDto
    ) : StudioEvent()
}

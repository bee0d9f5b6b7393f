/*
 * Three studio-switch events: Init carries the target studio id, and SignInClick carries the
 * switch payload.
 */
package app.profile.ui

import com.cyvator.core.booking.entities.StudioSwitchDto

sealed class StudioSwitchEvent {
    data class Init(val targetStudioId: String) : StudioSwitchEvent()
    object SignInRequested : StudioSwitchEvent()
    data class SignInClick(val data: StudioSwitchDto) : StudioSwitchEvent()
}

/*
 * Side effects the registration flow asks to have run: loading a studio's waiver, submitting the
 * form, or dismissing the screen.
 */
package app.registration

import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto

sealed class RegistrationEffect() {
    data class LoadWaiver(val location: StudioDto) : RegistrationEffect()
    data class Register(
        val registrationFormDto: RegistrationFormDto,
        val navigationParams: NavigationParams?
    ) : RegistrationEffect()

    /**
     * Carries the same data as Register; only the type tells a prospect submission from a full
     * registration.
     */
    data class RegisterProspect(
        val registrationFormDto: RegistrationFormDto,
        val navigationParams: NavigationParams?
    ) : RegistrationEffect()

    object Dismiss : RegistrationEffect()
}

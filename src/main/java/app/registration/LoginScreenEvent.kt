/*
 * User actions on the login screen: submitting credentials with a studio and optional navigation
 * params, asking for a password reset, or choosing a studio.
 */
package app.registration

import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.studio.StudioDto

sealed class LoginScreenEvent {
    data class LoginSubmitted(
        val email: String,
        val password: String,
        val studio: StudioDto,
        val navigationParams: NavigationParams?
    ) : LoginScreenEvent()

    data class ForgotPasswordEvent(val studio: StudioDto) : LoginScreenEvent()
    data class StudioSelectedEvent(val studio: StudioDto) : LoginScreenEvent()
}

/*
 * Carries a password reset request: the email and the chosen studio.
 */
package app.registration

import com.cyvator.core.studio.StudioDto

sealed class PasswordResetAction {
    data class PasswordResetEvent(
        val email: String,
        val location: StudioDto,
    ) : PasswordResetAction()
}

/*
 * Outcomes of the authentication flow that tell the screen where to go next, some carrying an
 * email, navigation params or deep-link params.
 */
package app.registration

import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.XpassDeepLinkParams

sealed class AuthNavigationEvent {
    data class CheckEmail(
        val email: String,
        private val navParams: NavigationParams?
    ) : AuthNavigationEvent()

    object Ignored : AuthNavigationEvent()

    data class OnXpassDeeplinkHandled(
        val params: XpassDeepLinkParams
    ) : AuthNavigationEvent()

    object Done : AuthNavigationEvent()
}

/*
 * Reports a failed sign-in or registration with location, email, phone and the action attempted;
 * phone defaults to an empty string.
 */
package analytics.event

import app.model2.LocationParams

data class AuthenticationFailure(
    private val location: LocationParams,
    private val email: String,
    private val isSignIn: Boolean,
    private val phone: String = ""
) : AnalyticsEvent("authentication_failure") {
    /**
     * CTA is derived from isSignIn: true sends "sign in", false sends "register".
     */
    override val properties get() = mapOf(
            "Location" to location,
            "email" to email,
            "CTA" to if(isSignIn) "sign in" else "register",
            "phone" to phone)

    override fun toString() =
            "Failure(location=$location, email=$email, isSignIn=$isSignIn, phone=$phone)"
}

/*
 * Reports a successful sign-in or registration to analytics as "authentication_success", with
 * location, email, phone and which of the two actions happened. Equality, hashing and toString use
 * all four constructor values, so two events built from the same inputs compare equal and hash
 * alike.
 */
package analytics.event

import app.model2.LocationParams

class AuthenticationSuccessEvent(
    private val location: LocationParams,
    private val email: String,
    private val isSignIn: Boolean,
    private val phone: String = ""
) : AnalyticsEvent("authentication_success") {
    /**
     * CTA is "sign in" when isSignIn is true and "register" otherwise; phone defaults to an empty
     * string, so the "phone" key is sent even when the caller omits it.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "Location" to location,
            "email" to email,
            "CTA" to if (isSignIn) "sign in" else "register",
            "phone" to phone,
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationSuccessEvent) return false

        if (location != other.location) return false
        if (email != other.email) return false
        if (isSignIn != other.isSignIn) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (if (isSignIn) 1 else 0)
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "Success(location=$location, email=$email, isSignIn=$isSignIn, phone=$phone)"
    }
}

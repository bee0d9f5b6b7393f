/*
 * Reports a submit tap on the forgot password screen as "forgot pw_tap submit", with the location
 * as its only property. Equality and hashing depend only on the location.
 */
package analytics.event

import app.model2.LocationParams

class SubmitForgotPasswordEvent(private val location: LocationParams) :
    AnalyticsEvent("forgot pw_tap submit") {
    override val properties: Map<String, LocationParams>
        get() = mapOf("Location" to location)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitForgotPasswordEvent) return false

        return location == other.location
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }

    override fun toString(): String {
        return "SubmitForgotPassword(location=$location)"
    }
}

/*
 * Sign-in tap event; each properties read builds a new map with the LocationParams object under
 * "Location" and the email as given.
 */
package analytics.event

import app.model2.LocationParams

data class LoginNextTapEvent(val location: LocationParams, val email: String)
    : AnalyticsEvent("log in_tap sign in") {
    override val properties: Map<String, Any> get() = mapOf(
            "Location" to location,
            "email" to email
    )
}

/*
 * Create-profile next-tap event; each properties read builds a new map holding the LocationParams
 * object under "Location" and the email as given.
 */
package analytics.event

import app.model2.LocationParams

data class RegisterNextTapEvent(val location: LocationParams, val email: String)
    : AnalyticsEvent("create profile_tap next") {
    override val properties: Map<String, Any> get() = mapOf(
            "Location" to location,
            "email" to email
            )
}

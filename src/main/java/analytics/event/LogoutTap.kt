/*
 * Account logout tap event, sending the location object under the key "Location".
 */
package analytics.event

import app.model2.LocationParams

data class LogoutTapEvent(
    val location: LocationParams,
) : AnalyticsEvent(eventName = "account_tap logout") {
    override val properties: Map<String, LocationParams>
        get() = mapOf("Location" to location)
}

/*
 * Account-screen studio tap that sends the location under the Location key.
 */
package analytics.event

import app.model2.LocationParams

data class StudioNameTap(
    private val location: LocationParams
) : AnalyticsEvent("account_tap studio") {
    override val properties get() =  mapOf(
            "Location" to location)
}

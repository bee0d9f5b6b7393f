/*
 * Home-screen become-a-member tap that sends the location under the Location key.
 */
package analytics.event

import app.model2.LocationParams

data class BecomeMember(
    private val location: LocationParams
) : AnalyticsEvent("home_tap become a member") {
    override val properties get() =  mapOf(
            "Location" to location)
}

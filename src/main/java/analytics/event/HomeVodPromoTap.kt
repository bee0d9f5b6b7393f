/*
 * Home tap event for the video-on-demand promo, carrying the location object under the key
 * "Location".
 */
package analytics.event

import app.model2.LocationParams

data class HomeVodPromoTap(
    val location: LocationParams,
) : AnalyticsEvent(eventName = "home_tap video on demand") {
    override val properties: Map<String, LocationParams>
        get() = mapOf("Location" to location)
}

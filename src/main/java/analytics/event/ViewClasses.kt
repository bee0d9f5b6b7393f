/*
 * Event for the view-classes tap; its only property is the LocationParams object stored under
 * "Location".
 */
package analytics.event

import app.model2.LocationParams

data class ViewClasses(val location: LocationParams) : AnalyticsEvent("home_tap view classes") {
    override val properties get() = mapOf("Location" to location)
}

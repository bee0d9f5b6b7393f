/*
 * Filter save tap event, sending the location and the chosen filter strings as one list under the
 * key "filters".
 */
package analytics.event

import app.model2.LocationParams

data class SaveFiltersEvent(
    val location: LocationParams,
    val filters: List<String>,
) : AnalyticsEvent(eventName = "filter_tap save") {
    override val properties: Map<String, Any?>?
        get() = mapOf(
            "Location" to location,
            "filters" to filters,
        )
}

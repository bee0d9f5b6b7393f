/*
 * Reports a tap from the map through to studio detail as "map_tap studio detail", sending the
 * location as its only property. Equality and hashing depend only on the location.
 */
package analytics.event

import app.model2.LocationParams

class MapViewStudioDetailsEvent(private val location: LocationParams) :
    AnalyticsEvent("map_tap studio detail") {
    override val properties: Map<String, LocationParams>
        get() = mapOf("Location" to location)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapViewStudioDetailsEvent) return false

        return location == other.location
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }

    override fun toString(): String {
        return "MapViewStudioDetails(location=$location)"
    }
}

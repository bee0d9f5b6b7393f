/*
 * Reports a tap on manage in the studio detail screen as "studio detail_tap manage", with the
 * location as its only property. Equality and hashing depend only on the location.
 */
package analytics.event

import app.model2.LocationParams

class ManageTapEvent(private val location: LocationParams) :
    AnalyticsEvent("studio detail_tap manage") {
    override val properties: Map<String, LocationParams>
        get() = mapOf("Location" to location)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageTapEvent) return false

        return location == other.location
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }

    override fun toString(): String {
        return "ManageTap(location=$location)"
    }

}

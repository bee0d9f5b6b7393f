/*
 * Reports a tap on history in the memberships screen as "memberships_tap history", with the
 * location as its only property. Equality and hashing depend only on the location.
 */
package analytics.event

import app.model2.LocationParams

class HistoryTapEvent(private val location: LocationParams) :
    AnalyticsEvent("memberships_tap history") {
    override val properties: Map<String, LocationParams>
        get() = mapOf("Location" to location)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryTapEvent) return false

        return location == other.location
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }

    override fun toString(): String {
        return "HistoryTap(location=$location)"
    }

}

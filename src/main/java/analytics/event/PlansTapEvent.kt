/*
 * Reports a tap on view plans in the memberships screen as "memberships_tap view plans", with the
 * location as its only property. Equality and hashing depend only on the location.
 */
package analytics.event

import app.model2.LocationParams

class PlansTapEvent(private val location: LocationParams) :
    AnalyticsEvent("memberships_tap view plans") {
    override val properties: Map<String, LocationParams>
        get() = mapOf("Location" to location)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlansTapEvent) return false

        return location == other.location
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }

    override fun toString(): String {
        return "PlansTap(location=$location)"
    }
}

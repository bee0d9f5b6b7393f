/*
 * Reports a tap on sign in in the studio detail screen as "studio detail_tap sign in", with the
 * location as its only property. Equality and hashing depend only on the location.
 */
package analytics.event

import app.model2.LocationParams

class SignInTapEvent(private val location: LocationParams) :
    AnalyticsEvent("studio detail_tap sign in") {
    override val properties: Map<String, LocationParams>
        get() = mapOf("Location" to location)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInTapEvent) return false

        return location == other.location
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }

    override fun toString(): String {
        return "SignInTap(location=$location)"
    }

}

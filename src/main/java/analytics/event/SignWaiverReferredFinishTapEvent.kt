/*
 * Reports a tap on finish in the sign waiver screen as "sign waiver_tap finish", sending location
 * and phone. Here phone has no default, so every caller must supply it. Equality, hashing and
 * toString use both values.
 */
package analytics.event

import app.model2.LocationParams

class SignWaiverReferredFinishTapEvent(
    private val location: LocationParams,
    private val phone: String
) :
    AnalyticsEvent("sign waiver_tap finish") {
    override val properties: Map<String, Any>
        get() = mapOf(
            "Location" to location,
            "phone" to phone
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignWaiverReferredFinishTapEvent) return false

        if (location != other.location) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        // The location's hash is multiplied by 31 before the phone's hash is added; for example,
        // hashes 2 and 5 give 31 * 2 + 5 = 67.
        var result = location.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignWaiverReferredFinishTapEvent(location=$location, phone=$phone)"
    }
}

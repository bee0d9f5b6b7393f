/*
 * Reports "cross club_tap logout" with an optional location and package. referringScreen takes
 * part in equality, hashing and toString, but it is never sent as a property.
 */
package analytics.event

import extensions.filterNotNullValues
import app.model2.LocationParams
import app.model2.PackageParams

class SwitchStudioEvent(
    private val referringScreen: String?,
    private val location: LocationParams? = null,
    private val packageParams: PackageParams? = null
) : AnalyticsEvent("cross club_tap logout") {
    /**
     * Both values may be null, and the declared type is Map<String, Any>, so filterNotNullValues
     * returns a map without the null entries; an event built with only referringScreen therefore
     * sends no keys, and one with just a location sends only "Location".
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            "Location" to location,
            "Package" to packageParams,
        ).filterNotNullValues()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchStudioEvent) return false

        if (referringScreen != other.referringScreen) return false
        if (location != other.location) return false
        if (packageParams != other.packageParams) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so an event with all three fields null hashes to 0.
        var result = referringScreen?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (packageParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SwitchStudio(referringScreen=$referringScreen, location=$location, packageParams=$packageParams)"
    }

}

package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.LocationParams
import app.model2.PackageParams

/**
 * Reports a failed purchase together with the location and package involved.
 */
data class PurchaseFailure(
    private val location: LocationParams,
    private val packageDetails: PackageParams
) : AnalyticsEvent("purchase_failure") {
    /**
     * The map goes through toAnalyticsProperty before it is returned, so its result type decides
     * the properties.
     */
    override val properties get() = mapOf(
            "Location" to location,
            "Package" to packageDetails).toAnalyticsProperty()
}

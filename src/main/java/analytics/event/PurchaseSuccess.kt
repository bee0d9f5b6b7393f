package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.LocationParams
import app.model2.PackageParams

/**
 * Reports a completed purchase together with the location and package involved.
 */
data class PurchaseSuccess(
    private val location: LocationParams,
    private val packageDetails: PackageParams
) : AnalyticsEvent("purchase_success") {
    /**
     * The map goes through toAmplitudeEstimator before it is returned, as in PurchaseFailure.
     */
    override val properties get() =  mapOf(
            "Location" to location,
            "Package" to packageDetails).toAnalyticsProperty()
}

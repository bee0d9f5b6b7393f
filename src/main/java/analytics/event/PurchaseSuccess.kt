/*
 * Defines two purchase-success events. One is for video purchases and sends a price and a plan
 * name. The other sends the location and package objects through toAnalyticsProperty.
 */
package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.LocationParams
import app.model2.PackageParams

data class PurchaseSuccessEvent(
    val price: String,
    val brand: String,
) : AnalyticsEvent(eventName = "video_purchase success") {
    /**
     * nameOfPlan appends " - VOD" to the brand, so a brand of "Gold" is sent as "Gold - VOD".
     */
    override val properties: Map<String, String>
        get() = mapOf("price" to price, "nameOfPlan" to "$brand - VOD")
}

data class PurchaseSuccess(
    private val location: LocationParams,
    private val packageDetails: PackageParams
) : AnalyticsEvent("purchase_success") {
    /**
     * The map goes through toAnalyticsProperty before it is returned, as in PurchaseFailure.
     */
    override val properties get() =  mapOf(
            "Location" to location,
            "Package" to packageDetails).toAnalyticsProperty()
}

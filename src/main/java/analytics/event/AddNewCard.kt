/*
 * Purchase-flow event for adding a new credit card, sending the location and package objects under
 * the keys "Location" and "Package".
 */
package analytics.event

import app.model2.LocationParams
import app.model2.PackageParams

data class AddNewCardEvent(
    val location: LocationParams,
    val packageDetails: PackageParams,
) : AnalyticsEvent(eventName = "purchase_add new credit card") {
    override val properties: Map<String, Any>?
        get() = mapOf("Location" to location, "Package" to packageDetails)
}

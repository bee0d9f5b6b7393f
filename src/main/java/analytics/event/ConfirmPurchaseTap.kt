package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.LocationParams
import app.model2.PackageParams

/**
 * Event for confirming a package purchase; both location and package are required.
 */
data class ConfirmPurchaseTap(
  private val location: LocationParams,
  private val packageDetails: PackageParams
) : AnalyticsEvent(eventName = "purchase_tap purchase") {
  override fun getProperties(): Map<String, Any?> {
    return mapOf(
      "Location" to location,
      "Package" to packageDetails
    ).toAnalyticsProperty()
  }
}

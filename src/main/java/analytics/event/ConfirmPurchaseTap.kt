/*
 * Purchase confirmation tap event reporting location and package, both required, passed through
 * toAnalyticsProperty like the other multi-field events.
 */
package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.LocationParams
import app.model2.PackageParams

data class ConfirmPurchaseTapEvent(
  private val location: LocationParams,
  private val packageDetails: PackageParams
) : AnalyticsEvent(eventName = "purchase_tap purchase") {
  override val properties: Map<String, Any?> get() {
    return mapOf(
      "Location" to location,
      "Package" to packageDetails
    ).toAnalyticsProperty()
  }
}

/*
 * Packages screen buy-tap event reporting the location, the chosen package and an optional offer.
 */
package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.LocationParams
import app.model2.OfferParams
import app.model2.PackageParams

data class BuyTapEvent(
  private val location: LocationParams,
  private val packageDetails: PackageParams,
  private val offer: OfferParams?
) : AnalyticsEvent(eventName = "packages_tap buy") {
  /**
   * A missing offer stays in the map as a null under "Offer" when the map is passed to
   * toAnalyticsProperty.
   */
  override val properties: Map<String, Any?> get() {
    return mapOf(
      "Location" to location,
      "Package" to packageDetails,
      "Offer" to offer
    ).toAnalyticsProperty()
  }
}

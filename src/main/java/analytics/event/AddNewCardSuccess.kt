/*
 * Analytics event for a successfully added credit card, reporting location, an optional package
 * and the referring screen.
 */
package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.LocationParams
import app.model2.PackageParams

data class AddNewCardSuccessEvent(
  private val location: LocationParams,
  private val packageDetails: PackageParams?,
  private val referringScreen: String
) : AnalyticsEvent(eventName = "add new credit card_success") {
  /**
   * Recomputed on each read; a null package stays in the map under "Package" when the map is
   * passed to toAnalyticsProperty.
   */
  override val properties: Map<String, Any?> get() {
    return mapOf(
      "Location" to location,
      "Package" to packageDetails,
      "referring screen" to referringScreen
    ).toAnalyticsProperty()
  }
}

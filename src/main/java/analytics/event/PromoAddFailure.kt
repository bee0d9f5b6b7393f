/*
 * Promo code failure event keyed by package; the PackageParams goes into the map without passing
 * through toAnalyticsProperty.
 */
package analytics.event

import app.model2.PackageParams

data class PromoAddFailureEvent(private val packageDetails: PackageParams) :
  AnalyticsEvent(eventName = "promo code_failure") {
  override val properties: Map<String, PackageParams> get() {
    return mapOf("Package" to packageDetails)
  }
}

/*
 * Promo code success event, the counterpart of the failure event, with the same single "Package"
 * property.
 */
package analytics.event

import app.model2.PackageParams

data class PromoAddSuccessEvent(private val packageDetails: PackageParams) :
  AnalyticsEvent(eventName = "promo code_success") {
  override val properties: Map<String, PackageParams> get() {
    return mapOf("Package" to packageDetails)
  }
}

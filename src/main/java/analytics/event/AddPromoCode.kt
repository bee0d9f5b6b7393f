/*
 * Purchase event fired when a promo code is added, reporting only the package.
 */
package analytics.event

import app.model2.PackageParams

data class AddPromoCodeEvent(private val packageDetails: PackageParams) :
  AnalyticsEvent(eventName = "purchase_add promo code") {

  override val properties: Map<String, PackageParams> get() {
    return mapOf("Package" to packageDetails)
  }
}

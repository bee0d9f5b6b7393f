/*
 * A closed set of package screen requests: load packages, buy one, reload, or open a membership
 * for a purchase.
 */
package app.checkout.state

import app.purchases.OfferDto
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.Purchase
import com.cyvator.core.studio.StudioDto

sealed class PackageEvent {

    /**
     * The studio and both ids may be null; afterBookingAction is a plain Int.
     */
    data class LoadPackages(
        val studio: StudioDto?,
        val scheduleEntryId: String?,
        val durationId: String?,
        val afterBookingAction: Int
    ) : PackageEvent()

    /**
     * The purchase-allowed flag travels with the package and its optional offer.
     */
    data class BuyPackage(
        val pkg: Package,
        val offer: OfferDto?,
        val isPurchaseAllowed: Boolean
    ) : PackageEvent()

    /**
     * Carries no studio, only the two ids that LoadPackages also takes.
     */
    data class Reload(
        val scheduleEntryId: String?,
        val durationId: String?
    ) : PackageEvent()

    data class ViewMembership(
        val purchase: Purchase
    ) : PackageEvent()
}

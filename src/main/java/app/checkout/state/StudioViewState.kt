/*
 * Immutable studio checkout state that gathers packages, purchases, offers and credits, together
 * with flags for membership, purchase visibility, presale, booking status and spot selection.
 */
package app.checkout.state

import app.purchases.OfferDto
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.response.Booking

/**
 * It starts loading with all three lists empty and every flag false, so the screen shows nothing
 * to buy until a copy turns these on.
 */
data class StudioViewState(
    val isLoading: Boolean = true,
    val studioName: String = "",
    val email: String? = null,
    val packages: List<Package> = listOf(),
    val purchases: List<Purchase> = listOf(),
    val offers: List<OfferDto> = listOf(),
    val floatingCredits: Int = 0,
    val error: String? = null,
    val canBuyMembership: Boolean = false,
    val isPurchaseVisible: Boolean = false,
    val isPresaleStudio: Boolean = false,
    val isAfterBooked: Boolean = false,
    val isSpotSelect: Boolean = false,
    val booking: Booking? = null,
) {

    /**
     * Prints all fourteen properties in declaration order, labelled ViewState rather than by the
     * class name.
     */
    override fun toString(): String =
        "ViewState(isLoading=$isLoading, studioName=$studioName, email=$email, packages=$packages" +
            ", purchases=$purchases, offers=$offers, floatingCredits=$floatingCredits, error=$error" +
            ", canBuyMembership=$canBuyMembership, isPurchaseVisible=$isPurchaseVisible" +
            ", isPresaleStudio=$isPresaleStudio, isAfterBooked=$isAfterBooked, isSpotSelect=$isSpotSelect" +
            ", booking=$booking)"
}

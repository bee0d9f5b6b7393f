/*
 * Immutable snapshot of the checkout screen that starts out loading, with terms unaccepted and
 * gift cards enabled. Promo code and gift card entry each have their own nested state, apart from
 * the screen-wide error and the fetched package, payment and gift card details.
 */
package app.checkout.state

import com.cyvator.api.entities.response.GiftCardResponse
import com.cyvator.api.entities.response.PackageDetailsResponse
import com.cyvator.core.billing.detail.entities.BillingDetails

/**
 * As a data class it is updated through copy(), and equals compares every field, including the
 * nested promo code and gift card states.
 */
data class CheckoutViewState(
    val isLoading: Boolean = true,
    val isProcessing: Boolean = false,
    val hasAcceptedTerms: Boolean = false,
    val error: String? = null,
    val packageDetails: PackageDetailsResponse? = null,
    val paymentSource: BillingDetails? = null,
    val promoCode: PromoCodeState = PromoCodeState(),
    val giftCardEnabled: Boolean = true,
    val giftCard: GiftCardState = GiftCardState(),
    val giftCardDetails: GiftCardResponse? = null
) {
    // Printed under the short name ViewState.
    override fun toString(): String =
        "ViewState(isLoading=$isLoading, isProcessing=$isProcessing, hasAcceptedTerms=$hasAcceptedTerms, " +
            "error=$error, packageDetails=$packageDetails, paymentSource=$paymentSource, promoCode=$promoCode, " +
            "giftCardEnabled=$giftCardEnabled, giftCard=$giftCard, giftCardDetails=$giftCardDetails)"
}

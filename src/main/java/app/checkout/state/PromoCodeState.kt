/*
 * Mirrors GiftCardState for a promo code: the typed text, loading, the applied flag and any error.
 */
package app.checkout.state

data class PromoCodeState(
    val promoCode: String = "",
    val isLoading: Boolean = false,
    val isApplied: Boolean = false,
    val error: String? = null,
)

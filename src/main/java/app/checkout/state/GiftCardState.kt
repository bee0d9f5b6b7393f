/*
 * Tracks one gift card entry: the typed code, loading, the applied flag and any error.
 */
package app.checkout.state

data class GiftCardState(
    val giftCard: String = "",
    val isLoading: Boolean = false,
    val isApplied: Boolean = false,
    val error: String? = null,
)

/*
 * Defines the closed set of events a checkout screen can send, so a `when` over CheckoutAction can
 * be exhaustive without an else branch.
 */
package app.checkout.state

sealed class CheckoutAction {
    data class AcceptTerms(val accepted: Boolean) : CheckoutAction()
    object Submit : CheckoutAction()
    object Retry : CheckoutAction()
    data class ApplyGiftCard(val giftCard: String) : CheckoutAction()
    data class ApplyPromoCode(val promoCode: String) : CheckoutAction()
    /**
     * A plain class rather than a data class, so two errors with the same message are never equal.
     */
    class ShowExpiryCardError(val expiryCardErrorMessage: String) : CheckoutAction()
    data class FetchPackage(val packageId: String) : CheckoutAction()
    object Refresh : CheckoutAction()
    object Back : CheckoutAction()
}

/*
 * Immutable purchase screen state that holds studio identity, email, purchase and subscription
 * lists, floating credits and a purchase switch.
 */
package app.checkout.state

import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.VodSubscriptionsPlan

/**
 * Unlike the other states, this one starts not loading; both lists default to null rather than
 * empty, and purchases start enabled.
 */
data class PurchaseViewState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val studioName: String = "",
    val email: String? = null,
    val studioId: String = "",
    val purchases: List<Purchase>? = null,
    val subscriptions: List<VodSubscriptionsPlan>? = null,
    val floatingCredits: Int = 0,
    val isPurchaseEnabled: Boolean = true) {

    /**
     * Lists every property in declaration order under the label ViewState.
     */
    override fun toString(): String =
        "ViewState(isLoading=$isLoading, error=$error, studioName=$studioName, email=$email, studioId=$studioId" +
            ", purchases=$purchases, subscriptions=$subscriptions, floatingCredits=$floatingCredits" +
            ", isPurchaseEnabled=$isPurchaseEnabled)"
}

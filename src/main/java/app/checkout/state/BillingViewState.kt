/*
 * Immutable billing screen state that starts loading, with billing details and any error message
 * filled in later.
 */
package app.checkout.state

import com.cyvator.core.billing.detail.entities.BillingDetails

data class BillingViewState(
    val isLoading: Boolean = true,
    val billingDetails: BillingDetails? = null,
    val error: String? = null) {

    /**
     * The label reads ViewState, not the class name.
     */
    override fun toString(): String =
        "ViewState(isLoading=$isLoading, billingDetails=$billingDetails, error=$error)"
}

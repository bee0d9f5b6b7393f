/*
 * Immutable billing screen snapshot; starts loading with no error, email or details, filled as
 * data arrives.
 */
package billing.state

import com.cyvator.core.billing.detail.entities.BillingDetails

data class ViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val email: String? = null,
    val billingDetails: BillingDetails? = null,
    val bankingDetails: BillingDetails? = null
)

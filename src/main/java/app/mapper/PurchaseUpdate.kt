/*
 * A purchase listener result, either the reported purchases or the error; callers handle both
 * branches.
 */
package app.mapper

import com.android.billingclient.api.Purchase

/**
 * One result from the billing client's purchase listener (BillingRepository.getPurchaseUpdates).
 */
sealed class PurchaseUpdate {
    data class Success(val purchases: List<Purchase>) : PurchaseUpdate()
    data class Error(val error: Throwable) : PurchaseUpdate()
}

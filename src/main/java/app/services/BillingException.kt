/*
 * Wraps a failed billing result as an exception, exposing its debug message and whether the user
 * cancelled.
 */
package app.services

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

class BillingException(private val result: BillingResult) : Exception(result.debugMessage) {
    fun isUserCancelled(): Boolean {
        return result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED
    }
}

package app.services

import com.android.billingclient.api.BillingResult

object BillingUtils {

    /**
     * Only the response code is checked; the debug message is ignored.
     */
    fun isOk(response: BillingResult): Boolean {
        return isOkCode(response)
    }

    // 0 is the billing library's OK response code.
    private fun isOkCode(response: BillingResult): Boolean {
        return response.responseCode == 0
    }
}

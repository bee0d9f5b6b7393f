/*
 * Callback contract for billing screens that adds a single continue action.
 */
package billing.ui

import com.cyvator.core.ActionCallback

interface BillingActionListener : ActionCallback {
    fun onContinue()
}

/*
 * Extends ActionCallback with one hook for reporting that input validation changed.
 */
package billing.ui

import com.cyvator.core.ActionCallback

interface BankingDetailsView : ActionCallback {
    fun onValidationChanged()
}

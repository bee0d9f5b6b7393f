/*
 * Extends ActionCallback with an error-action click that receives the isAutoTriggered flag.
 */
package app.account.factory

import com.cyvator.core.ActionCallback

interface NotificationActions: ActionCallback {

    fun onErrorActionClick(isAutoTriggered: Boolean)

}

/*
 * Action callback that adds only a dismiss handler.
 */
package app.factory.video

import com.cyvator.core.ActionCallback

interface PurchaseCallbacks : ActionCallback {
    fun onDismiss()

}

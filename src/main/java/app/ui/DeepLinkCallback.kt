/*
 * Callback that receives parsed xpass deep-link parameters.
 */
package app.ui

import com.cyvator.core.auth.XpassDeepLinkParams

interface DeepLinkCallback {
    fun onDeepLinkReceived(xpassDeepLinkParams: XpassDeepLinkParams)
}

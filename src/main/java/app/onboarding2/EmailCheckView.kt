/*
 * Adds a single retry hook to RationaleCallback.
 */
package app.onboarding2

import com.cyvator.core.RationaleCallback

interface EmailCheckView : RationaleCallback {

    fun onRetry()
}

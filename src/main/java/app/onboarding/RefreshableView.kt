/*
 * Adds a refresh call to the RationaleCallback contract for views.
 */
package app.onboarding

import com.cyvator.core.RationaleCallback

interface RefreshableView : RationaleCallback {
    fun refresh()
}

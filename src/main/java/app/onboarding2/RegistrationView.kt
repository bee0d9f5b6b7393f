/*
 * Adds continue and back actions to RationaleCallback.
 */
package app.onboarding2

import com.cyvator.core.RationaleCallback

interface RegistrationView : RationaleCallback {

    fun onContinue()

    fun onBack()
}

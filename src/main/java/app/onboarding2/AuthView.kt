/*
 * A DataChangeListener that also takes requests to show progress and go back.
 */
package app.onboarding2

import com.cyvator.core.DataChangeListener

interface AuthView : DataChangeListener {

    fun showProgress()

    fun navigateBack()
}

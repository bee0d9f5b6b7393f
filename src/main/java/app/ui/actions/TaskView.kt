/*
 * View contract adding loading show and hide to DataChangeListener.
 */
package app.ui.actions

import com.cyvator.core.DataChangeListener

interface TaskView : DataChangeListener {
    fun showLoading()

    fun hideLoading()
}

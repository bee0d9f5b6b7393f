/*
 * Combines the rationale and data-change callbacks with the filter apply and reset events.
 */
package app.navigation.args

import com.cyvator.core.DataChangeListener
import com.cyvator.core.RationaleCallback

interface StudioFilterListener : RationaleCallback, DataChangeListener {
    fun onFilterApplied()
    fun onFilterReset()
}

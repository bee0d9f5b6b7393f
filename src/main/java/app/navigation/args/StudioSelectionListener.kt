/*
 * Adds selection confirm and clear callbacks on top of the rationale callback.
 */
package app.navigation.args

import com.cyvator.core.RationaleCallback

interface StudioSelectionListener : RationaleCallback {
    fun onSelectionConfirmed()
    fun onSelectionCleared()
}

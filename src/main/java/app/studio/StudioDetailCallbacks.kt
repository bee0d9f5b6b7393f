/*
 * Studio detail screen callbacks for messages, the title, the map location, and call, manage or
 * sign-in actions.
 */
package app.studio

import com.cyvator.core.DataChangeListener

interface StudioDetailCallbacks: DataChangeListener {
    fun showMessage(message: String)
    fun openCallScreen()
    fun showTitle(title: String)
    fun showLocation(lat: Double, lng: Double)
    fun onManageClicked()
    fun onSignInClicked()
}

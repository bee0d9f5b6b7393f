/*
 * Links and unlinks the stored user with Amplitude and Airship push, and does so for the primary
 * brand only. Every other brand returns early from both methods.
 */
package app.services

import android.app.Application
import app.brand.isPrimaryBrand
import app.config.BuildInfo
import app.preferences.PreferenceStore
import com.urbanairship.UAirship
import com.amplitude.api.Amplitude

class UAirshipSessionManager(
    application: Application,
    private val buildInfo: BuildInfo,
    private val preferenceStore: PreferenceStore
) {
    fun enableSession() {
        if (!buildInfo.brand.isPrimaryBrand) {
            return
        }
        // Does nothing, and leaves notifications unchanged, when no session is stored.
        val session = preferenceStore.userSession ?: return

        // Identifies the user only when the session has a clubreadyId. Notifications are enabled
        // in either case.
        session.clubreadyId?.let { userId ->
            Amplitude.getInstance().setUserId(userId)
            UAirship.shared().contact.identify(userId)
        }

        UAirship.shared().pushManager.setUserNotificationsEnabled(true)
    }

    fun disableSession() {
        if (!buildInfo.brand.isPrimaryBrand) {
            return
        }
        // Clears the Amplitude user id and resets the Airship contact, undoing the identify step
        // in enableSession.
        Amplitude.getInstance().setUserId("")
        UAirship.shared().contact.reset()
        UAirship.shared().pushManager.setUserNotificationsEnabled(false)
    }

    companion object
}

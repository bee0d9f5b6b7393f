package app.services

import android.app.Application
import app.brand.isPrimaryBrand
import app.build.BuildInfo
import app.preferences.PreferenceStore
import com.urbanairship.UAirship

class UAirshipSessionManager(
    application: Application,
    private val buildInfo: BuildInfo,
    private val preferenceStore: PreferenceStore
) {
    fun enableSession() {
        // Only the primary brand runs any session linking; other brands leave it untouched.
        if (!buildInfo.brand.isPrimaryBrand()) {
            return
        }
        // With no stored user session, nothing is linked or enabled.
        val session = preferenceStore.getUserSession() ?: return

        // The user id is applied only when clubreadyId is present, but the final flag is still set
        // to true.
        session.clubreadyId?.let { userId ->
            c2.a_2.a().g0(userId)
            UAirship.L().p().P(userId)
        }

        UAirship.L().B().g0(true)
    }

    fun disableSession() {
        if (!buildInfo.brand.isPrimaryBrand()) {
            return
        }
        // An empty string is passed here to clear the id set in enableSession.
        c2.a_2.a().g0("")
        UAirship.L().p().a0()
        UAirship.L().B().g0(false)
    }

    companion object
}

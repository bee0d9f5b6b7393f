/*
 * Requests the Firebase Messaging token when an instance is constructed. When the request
 * succeeds, the token is saved to the preference store and the auth service refreshes the push
 * user id. A non-empty token is also passed to PushTopics.handleNewToken.
 */
package app.notifications

import android.app.Application
import app.config.BuildInfo
import app.preferences.PreferenceStore
import push.PushTopics
import app.services.AuthService
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException

class PushTokenRegistrar(
    private val application: Application,
    buildInfo: BuildInfo,
    private val authService: AuthService,
    private val preferenceStore: PreferenceStore,
) {
    init {
        try {
            fetchToken()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    private fun fetchToken() {
        // The token task is asynchronous, and this listener runs only when it succeeds, after the
        // constructor has returned.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {

            preferenceStore.firebaseToken = it
            if (it != null) {

                authService.refreshPushUserId()
            }

            if (it.isNotEmpty()) {
                PushTopics.handleNewToken(application.applicationContext, it)
            }
        }

    }
}

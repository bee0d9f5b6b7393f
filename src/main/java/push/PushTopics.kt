/*
 * Passes incoming Firebase messages and new registration tokens straight to Airship's Firebase
 * integration, with no filtering or checks of its own.
 */
package push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

/**
 * Hands Firebase messages and tokens on to Airship, which owns the app's push channel; nothing is
 * passed on while Airship has not taken off.
 */
object PushTopics {
    fun handleMessage(context: Context, message: RemoteMessage) {
        AirshipFirebaseIntegration.processMessageSync(context, message)
    }

    fun handleNewToken(context: Context, token: String) {
        AirshipFirebaseIntegration.processNewToken(context, token)
    }
}

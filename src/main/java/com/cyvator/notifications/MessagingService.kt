/*
 * Receives push messages and new push tokens, and shows a booking-confirmation notification when
 * the payload targets the stored user and that reminder type is enabled. Every message and every
 * token is also handed on to PushTopics. Dependencies are injected in onCreate, so both callbacks
 * rely on that having run first.
 */
package com.cyvator.notifications

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notifications.core.ReminderType
import app.preferences.PreferenceStore
import app.services.AuthService
import app.ui.extensions.notificationManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.myperformanceiq.yogasix.R
import com.cyvator.MainActivity
import com.cyvator.core.CyvatorApplication
import push.PushTopics

class MessagingService : FirebaseMessagingService() {

    lateinit var preferenceStore: PreferenceStore

    lateinit var authService: AuthService

    /**
     * Fills the lateinit fields, which onMessageReceived and onNewToken read, so injection must
     * stay here after super.onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        (application as CyvatorApplication).appComponent.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        message.notification?.let { it ->
            val userId = message.data["userId"]
            // A non-numeric userId makes toInt throw before either check below runs.
            val isSameUser = userId?.toInt() == authService.getStoredCount()
            if (authService.isEnabled(ReminderType.BOOKING_CONFIRMATION) && isSameUser)
                showNotification(it)
        }

        // Runs for every message, with or without a notification part or a matching user.
        PushTopics.handleMessage(applicationContext, message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored before refreshPushUserId and PushTopics are called.
        preferenceStore.firebaseToken = token
        authService.refreshPushUserId()
        PushTopics.handleNewToken(applicationContext, token)
    }

    private fun showNotification(remoteNotification: RemoteMessage.Notification) {
        val now = System.currentTimeMillis()
        // Mask the timestamp so the id stays within int range
        val notificationId = (now and 0xFFFFFFF).toInt()

        val intent = Intent(applicationContext, MainActivity::class.java)
        // The id doubles as the request code, so each notification gets its own PendingIntent;
        // below Android 12 it is also one-shot.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, notificationId, intent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_ONE_SHOT) or PendingIntent.FLAG_IMMUTABLE
        )
        // Priority 0 is PRIORITY_DEFAULT; on Android 8 and later the booking_confirmation channel
        // must already exist or nothing is shown.
        val builder = NotificationCompat.Builder(applicationContext, "booking_confirmation")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(remoteNotification.title)
            .setContentText(remoteNotification.body)
            .setPriority(0)
            .setContentIntent(pendingIntent)
            .setGroup("2")
            .setAutoCancel(true)
            .build()

        applicationContext.notificationManager().let { notificationManager ->
            notificationManager.notify(notificationId, builder)
        }
    }
}

package app.ui.extensions

import android.app.NotificationManager
import android.content.Context

/**
 * The system notification service of this context.
 */
fun Context.notificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

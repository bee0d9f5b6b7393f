/*
 * Creates a notification channel for each id in ChannelId.ids on Android 8.0 and later, and posts
 * notifications for entities whose type the user has enabled. Each channel takes its name,
 * description and importance from the String extensions in this package. Call createChannels
 * before showNotification, because buildNotification targets the entity's channel id, and Android
 * 8.0+ will not show a notification posted to a channel that does not exist.
 */
package app.notifications

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import app.notifications.core.ChannelId
import app.services.UserRepository
import app.ui.extensions.notificationManager
import com.cyvator.core.notifications.NotificationEntity

class NotificationChannelManager(
    private val context: Context,
    private val userService: UserRepository,
) {

    /**
     * The lint suppression is needed because NotificationChannel requires API 26; the only guard
     * is the SDK check in createAllChannels.
     */
    @SuppressLint("NewApi")
    private fun createChannel(channelId: String) {
        val name = channelId.getChannelName(context)
        val description = channelId.getChannelDescription(context)

        val importance = channelId.getChannelImportance()
        val channel = NotificationChannel(channelId, name, importance).apply {
            this.description = description
        }
        context.notificationManager().createNotificationChannel(channel)
    }

    private fun createAllChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelId.ids.map {
                ChannelId(it)
            }.forEach { id ->
                createChannel(id.id)
            }
        }
    }

    fun createChannels() {
        createAllChannels()
    }

    fun showNotification(notificationEntity: NotificationEntity) {
        if (userService.isNotificationEnabled(notificationEntity.type)) {
            // The mask keeps the low 28 bits of the time, so the id is always a non-negative Int.
            // Ids repeat every 2^28 ms, about 3.1 days. The same value is also the PendingIntent
            // request code.
            val notificationId = (System.currentTimeMillis() and 0xfffffff).toInt()
            val notification = notificationEntity
                .buildNotification(context, notificationId)

            context.notificationManager()
                .notify(notificationId, notification)
        }
    }
}

/*
 * Maps notification entities, reminder types and channel id strings to resource strings and
 * settings, and builds the Notification that gets posted. buildNotification is the entry point. It
 * wraps a MainActivity intent carrying the entity's id and type value in a PendingIntent, then
 * takes the channel, title and text from the other extensions here. NotificationChannelManager
 * calls the String extensions with raw channel ids when it registers channels.
 */
package app.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notifications.core.ChannelId
import app.notifications.core.ReminderType
import com.myperformanceiq.yogasix.R
import com.cyvator.MainActivity
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.core.notifications.NotificationEntity.BookingNotification

fun NotificationEntity.getChannelId(): ChannelId = when (this) {
    is BookingNotification -> ChannelId("booking")
}

/**
 * Every id, known or unknown, resolves to index 0 of channel_names, so an unknown id reuses the
 * booking entry; the description lookup below does the same.
 */
fun String.getChannelName(context: Context) = context.resources.getStringArray(R.array.channel_names)[
        when (this) {

    "booking" -> 0
    else -> 0
}
]
fun String.getChannelDescription(context: Context) = context.resources.getStringArray(R.array.channel_descriptions)[
        when (this) {
    "booking" -> 0
    else -> 0
}
]

fun NotificationEntity.getNotificationTitle(context: Context) =
    context.resources.getStringArray(R.array.notification_titles)[
            when (this) {
        is BookingNotification -> 0
    }
    ]

fun NotificationEntity.getNotificationMessage(context: Context) = when
        (this) {
    is BookingNotification -> when (type) {
        // Each reminder type uses its own format resource, with className and studioName filling
        // the two arguments in that order.
        ReminderType.BOOKING_REMINDER_24_HOUR ->
            context.getString(
                R.string.booking_notification_placeholder_24,
                className,
                studioName,
            )

        ReminderType.BOOKING_REMINDER_1_HOUR ->
            context.getString(
                R.string.booking_notification_placeholder,
                className,
                studioName,
            )

        ReminderType.BOOKING_REMINDER_CHECKIN ->
            context.getString(
                R.string.booking_notification_placeholder_checkin,
                className,
                studioName,
            )

        ReminderType.BOOKING_CONFIRMATION -> context.getString(R.string.empty_string)
    }
}

/**
 * The array indices do not follow declaration order: 1-hour maps to 0, confirmation to 1, check-in
 * to 2 and 24-hour to 3.
 */
fun ReminderType.getNotificationDescription(context: Context) =
    context.resources.getStringArray(R.array.notification_descriptions)[
            when (this) {
        ReminderType.BOOKING_REMINDER_1_HOUR -> 0
        ReminderType.BOOKING_CONFIRMATION -> 1
        ReminderType.BOOKING_REMINDER_24_HOUR -> 3

        ReminderType.BOOKING_REMINDER_CHECKIN -> 2
    }
    ]

fun NotificationEntity.getNotificationPriority() =
    (
            when (this) {
                is BookingNotification -> NotificationCompat.PRIORITY_HIGH
            }
            )

/**
 * The values 4 and 3 equal NotificationManager.IMPORTANCE_HIGH and IMPORTANCE_DEFAULT, so booking
 * channels get high importance and all others get default.
 */
fun String.getChannelImportance() = when (this) {
    "booking" -> 4
    else -> 3
}

fun NotificationEntity.buildNotification(
    context: Context,
    notificationId: Int,
): Notification {
    // Tapping the notification opens MainActivity with the entity's id and the type's value as
    // extras.
    val notificationIntent = Intent(context, MainActivity::class.java).apply {
        putExtra(
            "id",
            this@buildNotification.id,
        )
        putExtra("type", this@buildNotification.type.value)
    }

    // One-shot only below Android 12; always updatable and immutable
    val pendingIntent = PendingIntent
        .getActivity(
            context,
            notificationId,
            notificationIntent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_ONE_SHOT) or
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    // The channel id must match one created by NotificationChannelManager. The message is built
    // twice, once for the collapsed text and once for BigTextStyle. The group key is the
    // priority's string form, so every booking notification shares one group.
    return NotificationCompat.Builder(
        context,
        getChannelId().id,
    )
        .setSmallIcon(R.drawable.notification_icon)
        .setContentTitle(getNotificationTitle(context))
        .setContentText(getNotificationMessage(context))
        .setPriority(0)
        .setContentIntent(pendingIntent)
        .setStyle(NotificationCompat.BigTextStyle().bigText(getNotificationMessage(context)))
        .setGroup(getNotificationPriority().toString()).setAutoCancel(true)
        .build()
}

package mappers

import android.content.Context
import app.notifications.core.ReminderType
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.notifications.NotificationEntity
import com.myperformanceiq.yogasix.R

/**
 * The reminder of one cached booking row, with the row's id so each reminder type gets its own alarm.
 */
fun UserBooking.toNotificationEntity(context: Context) = NotificationEntity.BookingNotification(
    id = id,
    bookingId = bookingId,
    type = ReminderType.fromValue(notificationType),
    className = scheduleTitle ?: context.getString(R.string.class_title_placeholder),
    studioName = location.name,
    startsAt = start.millis,
)

/*
 * Keeps booking reminder alarms in AlarmManager in step with events on the shared result channel.
 * start sets up three subscriptions. Retry and Back events query bookings for the enabled reminder
 * types and set their alarms. Booking updates, removals and reminder-setting changes reschedule or
 * cancel alarms, and Dismiss events cancel them all. Each alarm is a broadcast PendingIntent to
 * BookingNotificationReceiver whose request code is the hash of the notification id. setAlarms
 * saves the notification list in bookingService, and cancelAlarms later reads that list back to
 * rebuild matching intents.
 */
package app.notifications

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.factory.main.ResultChannel
import com.cyvator.api.entities.BookingStatus
import com.cyvator.core.ParcelUtils
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.logic.ViewEvent
import com.cyvator.notifications.BookingNotificationReceiver
import app.ui.extensions.ColorResolver
import app.ui.extensions.withValue
import helpers.DateChecks
import rx.applyObservableSchedulers
import rx.applySingleSchedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import mappers.toNotificationEntity
import app.booking.model.SessionStatus
import org.joda.time.DateTime
import app.notifications.core.ReminderType
import app.services.AuthService
import app.services.BookingRepository
import app.services.UserRepository
import app.util2.SchedulerProvider
import logging.debug
import logging.errorWithCause
import logging.verbose

class NotificationScheduler(
  private val context: Context,
  private val bookingService: BookingRepository,
  private val userService: UserRepository,
  private val authService: AuthService,
  private val communicationBusProvider: ResultChannel,
  private val schedulersProvider: SchedulerProvider
) {

  companion object {
    private const val TAG = "NotificationScheduler"
  }

  private fun isReminderEvent(event: ViewEvent): Boolean {
    // True only for a NotificationSettingChange whose type is one of the three timed reminders, so
    // toggling BOOKING_CONFIRMATION never reaches handleReminderResult.
    return event is ViewEvent.NotificationSettingChange && (
        event.data.first == ReminderType.BOOKING_REMINDER_1_HOUR ||
          event.data.first == ReminderType.BOOKING_REMINDER_CHECKIN ||
          event.data.first == ReminderType.BOOKING_REMINDER_24_HOUR)
  }

  // Waitlisted and completed bookings get no reminders
  private fun needsReminder(booking: UserBooking): Boolean {
    return when(booking.status) {
      SessionStatus.WAITLISTED -> false
      SessionStatus.COMPLETED -> false
      else -> {
        // A booking qualifies only when it is active and DateChecks.isWithin(start, 24) returns
        // false.
        if(booking.isActive && !DateChecks.isWithin(booking.start, 24)) {
          true
        } else {
          false
        }
      }
    }
  }

  @SuppressLint("CheckResult")
  private fun scheduleUpcomingAlarms() {
    // The query runs on the threads from schedulersProvider. On error the failure is only logged
    // and no alarm is changed.
    queryBookingsByType().applySingleSchedulers(schedulersProvider).subscribe({ bookings ->

      // Only the bookings sharing the first booking's schedule are used
      bookings.firstOrNull()?.let { firstBooking->
        val storedNotifications = bookings
          .filter { it.scheduleId == firstBooking.scheduleId }
          .map { booking -> booking.toNotificationEntity(context) }

        // Only the first booking's status is checked here. The other bookings with the same
        // scheduleId get alarms without their own check.
        if(needsReminder(firstBooking)) {
          setAlarms(storedNotifications)
        }
      }
    }, {
      errorWithCause(TAG, it, "Error getting upcoming classes to set the notification alarms")
    })
  }


  @SuppressLint("CheckResult")
  private fun observeCancelEvents() {
    // Every Dismiss event cancels the alarms of all stored notifications, with no session check,
    // unlike the other two subscriptions.
    communicationBusProvider.results
      .ofType(ViewEvent.Dismiss::class.java)
      .subscribe({
        cancelAlarms()
      }, {
        errorWithCause(TAG, it, "Error cancelling alarms")
      })
  }

  @SuppressLint("CheckResult")
  private fun observeScheduleEvents() {
    communicationBusProvider.results
      .filter { it is ViewEvent.BookingUpdate || it is ViewEvent.RemoveBooking || isReminderEvent(it) }
      .filter {
        // Events that arrive while no session is active are dropped, not queued for later.
        authService.isSessionActive()
      }
      .applyObservableSchedulers(schedulersProvider)
      .subscribe(
        { result ->
          when (result) {
            is ViewEvent.BookingUpdate -> {
              // A COMPLETED update neither reschedules nor cancels, so alarms already set stay in
              // place.
              if (result.booking.bookingStatus != BookingStatus.COMPLETED) {
                scheduleUpcomingAlarms()
              }
            }
            is ViewEvent.RemoveBooking -> {
              cancelAlarms()
            }
            is ViewEvent.NotificationSettingChange -> handleReminderResult(result.data)
            else -> {
              verbose(TAG, "unhandled ResultEvent ($result)")
            }
          }
        }, {
        errorWithCause(TAG, it, "Error subscribing to other updates")
      }
      )
  }

  /**
   * Enabling a type re-runs scheduling for all enabled types, not just the toggled one. Disabling
   * a type cancels only that type's stored alarms.
   */
  private fun handleReminderResult(o: Pair<ReminderType, Boolean>) {
    if(o.second) {
      scheduleUpcomingAlarms()
    } else {
      cancelAlarms(o.first)
    }
  }

  // A null type cancels the alarms of every stored notification
  private fun cancelAlarms(type: ReminderType? = null) {
    val notifications = if (type != null) {
      bookingService.getStoredNotifications().filter { it.type == type }
    } else {
      bookingService.getStoredNotifications()
    }
    notifications?.forEach { notification ->
      val alarmMgr = ColorResolver.getAlarmManager(context)
      val intent = Intent(context, BookingNotificationReceiver::class.java)
      intent.putExtra("id", notification.id)
      intent.putExtra("data", ParcelUtils.toBytes(Bundle().apply {
        this.putParcelable(NotificationEntity.BookingNotification::class.java.name, notification)
      }))
      intent.putExtra("type", notification.type.value)

      // AlarmManager.cancel removes an alarm only if this PendingIntent matches the one from
      // setAlarms. Intent matching ignores extras, so the match rests on the receiver class and
      // the request code notification.id.hashCode().
      val alarmIntent = PendingIntent.getBroadcast(
        context,
        notification.id.hashCode(), intent,
        PendingIntent.FLAG_IMMUTABLE or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          0
        } else {
          PendingIntent.FLAG_UPDATE_CURRENT
        }
      )
      alarmMgr.cancel(alarmIntent)
    }

  }

  private fun setAlarms(storedNotifications: List<NotificationEntity.BookingNotification>) {
    for (notification in storedNotifications) {
      val alarmMgr = ColorResolver.getAlarmManager(context)
      val intent = Intent(context, BookingNotificationReceiver::class.java)
      intent.putExtra("id", notification.id)
      intent.putExtra("data", ParcelUtils.toBytes(Bundle().apply {
        this.putParcelable(NotificationEntity.BookingNotification::class.java.name, notification)
      }))
      intent.putExtra("type", notification.type.value)

      val alarmIntent = PendingIntent.getBroadcast(
        context,
        notification.id.hashCode(), intent,
        PendingIntent.FLAG_IMMUTABLE or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          0
        } else {
          PendingIntent.FLAG_UPDATE_CURRENT
        }
      )
      // computeTriggerTime returns -1 for a time in the past, and that notification is then
      // skipped.
      val triggerTime = computeTriggerTime(notification)
      if (triggerTime != -1L) {
        debug(
          TAG,
          "Creating/Updating alarm for id=${notification.id},bookingId=${notification.bookingId},type=${notification.type} at ${Date(triggerTime)}"
        )
        // Say a booking starts at 18:00. The check-in alarm may fire from 17:20 to 17:35, and the
        // 1-hour alarm from 16:55 to 17:05. The 24-hour alarm uses inexact set, and a confirmation
        // is broadcast at once with no alarm.
        when (notification.type) {
          ReminderType.BOOKING_REMINDER_CHECKIN ->
            alarmMgr.setWindow(AlarmManager.RTC, triggerTime, 15 * 60 * 1000, alarmIntent)
          ReminderType.BOOKING_REMINDER_1_HOUR ->
            alarmMgr.setWindow(AlarmManager.RTC, triggerTime, 10 * 60 * 1000, alarmIntent)
          ReminderType.BOOKING_REMINDER_24_HOUR ->
            alarmMgr.set(AlarmManager.RTC, triggerTime, alarmIntent)
          // The confirmation is sent only while the booking's start is not yet past, because that
          // start is its trigger time.
          ReminderType.BOOKING_CONFIRMATION ->
            context.sendBroadcast(intent)
        }

      } else {
        debug(TAG, "Creating/Updating alarm failed due to trigger time is in the past")
      }
    }
    // The whole stored list is replaced, including entries skipped for past times, and
    // cancelAlarms later works from this list.
    bookingService.setStoredNotifications(storedNotifications)
  }

  /**
   * Compute the trigger time of our reminder, or -1 if it lies in the past
   */
  private fun computeTriggerTime(notification: NotificationEntity.BookingNotification): Long {
    val now = DateTime.now()
    // withMillis keeps now's chronology and zone but moves the instant to startsAt.
    val startTime = now.withMillis(notification.startsAt)
    val reminderTime = when (notification.type) {
      // For startsAt 18:00 the results are: check-in 17:20, 1-hour 16:55, 24-hour 18:00 the day
      // before, confirmation 18:00.
      ReminderType.BOOKING_REMINDER_CHECKIN -> startTime.minusMinutes(40).millis
      ReminderType.BOOKING_REMINDER_1_HOUR -> startTime.minusMinutes(65).millis
      ReminderType.BOOKING_REMINDER_24_HOUR -> startTime.minusMinutes(60 * 24).millis
      ReminderType.BOOKING_CONFIRMATION -> startTime.minusMinutes(0).millis
    }

    return when {
      // A reminder time equal to now still counts as future and is returned.
      reminderTime < now.millis -> {
        -1
      }
      else -> {
        reminderTime
      }
    }
  }

  private fun queryBookingsByType() = run {
    // Only types the user has enabled are passed on, so with none enabled the query gets an empty
    // list.
    val allowedReminderTypes =
      ReminderType.values().filter { bookingReminderType -> userService.isNotificationEnabled(bookingReminderType) }
    bookingService.getNotificationBookings(
      allowedReminderTypes
    )
  }

  @SuppressLint("CheckResult")
  fun start() {
    // Each call to start adds another full set of subscriptions to the channel.
    communicationBusProvider.results
      .filter { it is ViewEvent.Retry || it is ViewEvent.Back }
      .filter {
        authService.isSessionActive()
      }
      .flatMap {
        // Queried off the main thread: the boot receiver publishes there, where Room refuses to run.
        queryBookingsByType().applySingleSchedulers(schedulersProvider).toObservable()
      }
      .applyObservableSchedulers(schedulersProvider)
      .subscribe({ bookings ->

        val storedNotifications = bookings.filter {
          // Unlike scheduleUpcomingAlarms, each booking is checked on its own here, and bookings
          // from every schedule are kept.
          needsReminder(it)
        }.map { booking -> booking.toNotificationEntity(context) }

        storedNotifications.withValue {
          setAlarms(this)
        }
      }, {
        errorWithCause(TAG, it, "Error initializing NotificationsScheduler")
      })
    observeScheduleEvents()
    observeCancelEvents()
  }

}

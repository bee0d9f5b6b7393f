/*
 * Receives booking reminder broadcasts and tries to show each reminder once. onReceive decodes a
 * booking notification from a parcelled bundle in the intent. It skips that notification if the
 * repository reports a check already in progress for its booking and type. Otherwise checkAndShow
 * marks the check in progress and asks whether the reminder was shown before. If it was not, it
 * shows the reminder and records it as shown through dispatchNotification. Every outcome of
 * checkAndShow clears the in-progress flag again, so a later broadcast for that booking and type
 * is checked afresh.
 */
package com.cyvator.notifications

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.factory.main.ResultChannel
import app.notifications.NotificationChannelManager
import app.notifications.core.ReminderType
import app.services.BookingRepository
import app.util2.SchedulerProvider
import logging.debug
import logging.errorWithCause
import logging.warn
import com.cyvator.core.ParcelUtils
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.core.notifications.NotificationEntity.BookingNotification
import javax.inject.Inject
import rx.applySchedulers
import rx.applySchedulersCompletable

class BookingNotificationReceiver : BroadcastReceiver() {

    /**
     * These fields are filled by injectDependencies at the start of onReceive, and reading one
     * before that throws.
     */
    @Inject
    lateinit var notificationsHandler: NotificationChannelManager

    @Inject
    lateinit var bookingsService: BookingRepository

    @Inject
    lateinit var communicationBusProvider: ResultChannel

    @Inject
    lateinit var schedulersProvider: SchedulerProvider

    /**
     * The cast needs the application context to be a CyvatorApplication, or it throws
     * ClassCastException.
     */
    private fun injectDependencies(context: Context) {
        (context.applicationContext as CyvatorApplication).appComponent.inject(this)
    }

    @SuppressLint("CheckResult")
    private fun dispatchNotification(
            notification: NotificationEntity.BookingNotification,
            postAction: () -> Unit,
            onError: (Throwable) -> Unit) {
        // Stores the shown flag as true under the booking id and the type's value, then runs
        // postAction on completion or onError on failure.
        bookingsService.markNotificationShown(notification.bookingId, true, notification.type.value)
                .applySchedulersCompletable(schedulersProvider)
                .subscribe({
                    postAction()
                }, {
                    onError(it)
                })
    }

    @SuppressLint("CheckResult")
    private fun checkAndShow(notification: NotificationEntity.BookingNotification) {
        // Setting the flag before the asynchronous lookup makes onReceive ignore any duplicate
        // broadcast that arrives while this check runs.
        bookingsService.setNotificationEnabled(true, notification.bookingId, notification.type)
        bookingsService.getNotificationStatus(notification.bookingId, notification.type)
                .applySchedulers(schedulersProvider)
                .subscribe({
                    // False means the reminder has not been shown yet.
                    if (!it) {
                        debug("BookingNotificationReceiver", "Displaying ${notification.type} notification (id=${notification.id},bookingId=${notification.bookingId},type=${notification.type})")
                        // display notification, update status on db
                        notificationsHandler.showNotification(notification)
                        // Both callbacks clear the in-progress flag, whether or not the shown
                        // status was stored.
                        dispatchNotification(notification, {
                            debug("BookingNotificationReceiver", "notification updated as displayed on DB (id=${notification.id},bookingId=${notification.bookingId},type=${notification.type})")
                            bookingsService.setNotificationEnabled(false, notification.bookingId, notification.type)
                        }, {
                            bookingsService.setNotificationEnabled(false, notification.bookingId, notification.type)
                        })
                    } else {
                        warn("BookingNotificationReceiver", "${notification.type} notification already shown in the past (id=${notification.id},bookingId=${notification.bookingId},type=${notification.type})")
                        bookingsService.setNotificationEnabled(false, notification.bookingId, notification.type)
                    }
                }, {
                    errorWithCause("BookingNotificationReceiver", it, "Error checking if notification was shown (id=${notification.id},bookingId=${notification.bookingId},type=${notification.type})")
                    bookingsService.setNotificationEnabled(false, notification.bookingId, notification.type)
                })
    }

    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context)
        intent?.let {
            try {
                // An intent without a "type" extra passes 0 to fromValue.
                val type: ReminderType = ReminderType.fromValue(it.getIntExtra("type", 0))
                when (type) {
                    ReminderType.BOOKING_REMINDER_1_HOUR,
                    ReminderType.BOOKING_REMINDER_CHECKIN,
                    ReminderType.BOOKING_REMINDER_24_HOUR -> {
                        val dataBytes = it.getByteArrayExtra("data")

                        // When the data extra is absent, the broadcast is dropped without a log
                        // entry.
                        if (null != dataBytes) {
                            val bundle = ParcelUtils.fromBytes(dataBytes).readBundle()
                            // The bundle needs this class loader to rebuild the
                            // BookingNotification parcelable.
                            bundle?.classLoader = BookingNotification::class.java.classLoader
                            // The notification is stored under its class's full name as the key.
                            val notification = bundle?.getParcelable<BookingNotification>(BookingNotification::class.java.name)
                            if (null != notification) {
                                // check if notification is already being checked(enabled)

                                if (!bookingsService.isNotificationEnabled(notification.bookingId, notification.type)) {
                                    checkAndShow(notification)
                                } else {
                                    debug("BookingNotificationReceiver", "Received notification for display, but it's already in-progress so ignoring...(id=${notification.id},bookingId=${notification.bookingId}, id=${notification.id})")
                                }

                            }
                        }
                    }
                    else -> warn("BookingNotificationReceiver", "Received $type notification to display. Ignoring it.")
                }
            } catch (t: Throwable) {
                // Catching Throwable means a malformed intent only logs an error and never reaches
                // the system as a crash.
                errorWithCause("BookingNotificationReceiver", t, "Error receiving booking notification")
            }
        }
    }

    companion object
}

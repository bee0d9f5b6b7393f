/*
 * Robolectric tests of the app's notification paths, run against the stub server that the
 * companion object starts once for the whole class. The paths covered are push token registration
 * and push display filtered by user id, booking reminders that fire once, reminders rescheduled
 * after boot, a deep link to the packages screen, an analytics page view and the notification
 * permission prompt. Each test signs in through AppHarness before acting. The shadowed
 * AlarmManager and NotificationManager let the tests read scheduled alarms and posted
 * notifications directly.
 */
package com.cyvator.notify

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import app.attrs.NavDirections.NavDirectionsFactory
import com.amplitude.api.Amplitude
import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import app.notifications.core.ReminderType
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.core.CyvatorApplication
import com.cyvator.notifications.MessagingService
import com.cyvator.purchase.PackagesFragment
import com.google.firebase.messaging.RemoteMessage
import com.myperformanceiq.yogasix.R
import com.urbanairship.UAirship
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDate
import org.junit.AfterClass
import android.Manifest.permission.POST_NOTIFICATIONS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotifyJobsTest {

    /**
     * Getters, not stored values, so every access reaches the application Robolectric built for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = CyvatorApplication.application().appComponent
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A device without Chrome's custom-tab service (screens bind to it; the test host would answer every bind). */
    @Before fun noCustomTabService() = shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")

    /** Books a class [days] ahead at the home studio, as the booking sheet does. */
    private fun bookClass(days: Int): String {
        // Takes the first schedule entry at studio "101" on the date [days] ahead; first() throws
        // if that day has no class.
        val entry = component.scheduleRepository.getClassSchedule("101", LocalDate().plusDays(days), 1).blockingGet().first()
        // Returns the classTitle field of the booking response, which the reminder test then
        // passes as the key to the repository's notification lookups.
        return component.bookingRepository.makeBooking("101", entry.id, BookingRequest()).blockingGet().classTitle
    }

    /**
     * Covers three steps: sign-in sets the named user, a new token reaches the server, and pushes
     * are shown only when their userId matches the member's.
     */
    @Test
    fun pushRegistersTokenAndShowsBookingNotification() {
        // Airship took off with the manifest's autopilot; signing in names the user
        assertTrue(UAirship.isFlying())
        signIn()
        assertEquals("u1", UAirship.shared().contact.namedUserId)
        // create() runs the service's onCreate, so the callbacks below run on an attached service.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        // The server registered the token and answered the member's push user id
        val userId = waitFor { component.authService.getStoredCount().takeIf { it > 0 } }
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Booking confirmed")
            putString("gcm.n.body", "See you in class")
            putString("userId", userId.toString())
        }))
        // single() fails on zero or on several notifications, so exactly one must have been
        // posted.
        assertEquals("Booking confirmed", shadowOf(notifications.allNotifications.single()).contentTitle)
        // A message for another member is not shown
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Other")
            // userId + 1 can never equal the member's id, so this message belongs to someone else.
            putString("userId", (userId + 1).toString())
        }))
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun bookedClassGetsRemindersThatShowOnce() {
        signIn()
        val bookingId = bookClass(3)
        // The 1-hour reminder is on by default (the 24-hour one is not); the studio's check-in reminder comes after it
        val first = waitFor { alarms.scheduledAlarms.takeIf { it.size == 2 }?.minByOrNull { it.triggerAtTime } }
        // It fires: the receiver shows it and records it as shown, so a second delivery shows nothing
        val repository = component.bookingRepository
        // The alarm's PendingIntent is sent by hand, as the alarm would deliver it.
        first.operation!!.send()
        waitFor { notifications.allNotifications.singleOrNull() }
        // subscribeOn moves the query off the test thread before blockingGet waits on it.
        waitFor { repository.getNotificationStatus(bookingId, ReminderType.BOOKING_REMINDER_1_HOUR).subscribeOn(Schedulers.io()).blockingGet().takeIf { it } }
        // A duplicate delivery of the same reminder.
        first.operation!!.send()
        // Waits until the second delivery has been handled, which shows as the reminder reading
        // disabled, before counting notifications.
        waitFor { repository.isNotificationEnabled(bookingId, ReminderType.BOOKING_REMINDER_1_HOUR).takeIf { !it } }
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun bootCompletedSetsTheRemindersAgain() {
        signIn()
        bookClass(4)
        // Trigger times are sorted so the later comparison ignores the order the alarms are listed
        // in.
        val times = waitFor { alarms.scheduledAlarms.takeIf { it.size == 2 } }.map { it.triggerAtTime }.sorted()
        // A restart drops the device's alarms; the boot broadcast makes the scheduler set them again
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation!!) }
        assertEquals(0, alarms.scheduledAlarms.size)
        // setPackage makes the broadcast explicit, so it reaches the app's own receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // The same sorted trigger times mean both reminders were set again at their original
        // instants.
        assertEquals(times, waitFor { alarms.scheduledAlarms.takeIf { it.size == 2 } }.map { it.triggerAtTime }.sorted())
    }

    @Test
    fun deepLinkOpensBuyMemberships() {
        signIn()
        val controller = launchMain()
        val activity = controller.get()
        // Waits until navigation has left the splash screen before handing the activity a new
        // intent.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        // newIntent delivers the deep link to the running activity rather than starting another.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("deep_link", "settings_buy_memberships"))
        val fragment = waitFor { currentFragment(activity)?.takeIf { it is PackagesFragment && it.view != null } }
        waitForText(fragment.requireView(), "Unlimited Monthly")
    }

    @Test
    fun bookingEventsReachAmplitude() {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        nav(activity).navigate(NavDirectionsFactory.displayPackages())
        waitFor { Amplitude.getInstance().trackedEvents.firstOrNull { it.eventType == "Page View: Choose Plan Screen" } }
    }

    @Test
    fun asksForTheNotificationPermissionUntilGranted() {
        signIn()
        val first = launchMain().get()
        waitFor { shadowOf(first).lastRequestedPermission?.takeIf { POST_NOTIFICATIONS in it.requestedPermissions } }
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // With the permission granted, a second launch must not ask again; the assertion on the
        // next line fails if it does.
        val second = launchMain().get()
        waitFor { nav(second).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        assertNull(shadowOf(second).lastRequestedPermission?.takeIf { POST_NOTIFICATIONS in it.requestedPermissions })
    }

    /**
     * One stub server serves every test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

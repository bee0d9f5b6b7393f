package com.cyvator.home

import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.core.CyvatorApplication
import com.cyvator.logic.ViewEvent
import com.google.gson.JsonObject
import com.myperformanceiq.yogasix.R
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The member's upcoming classes on home (own server: the booking spends a credit the dashboard test counts). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class HomeClassesTest {

    @Test
    fun memberChecksInToBookedClassFromHome() {
        // The studio asks members to check in at its door; the member's class starts in 30 minutes.
        (field(store(), "studios") as Map<*, *>)["101"].let { it as JsonObject }.addProperty("checkins_require_geolocation", true)
        SignedIn.member()
        val entryId = AppHarness.classStartingIn("101", 30, 60, category = "11")
        val booked = CyvatorApplication.application().appComponent.bookingRepository
            .makeBooking("101", entryId, BookingRequest()).subscribeOn(Schedulers.io()).blockingGet()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        val root = activity.window.decorView
        try {
            waitForText(root, "Upcoming classes")
            waitForText(root, "Yoga Flow")
            waitForText(root, "Booked")
            screenshot(root, "home-upcoming")
            // Location turns on and the device reports the member at the studio, as a location screen publishes it.
            val bus = CyvatorApplication.application().appComponent.getLocalization()
            bus.publish(ViewEvent.LocationSettingChange(true))
            bus.publish(ViewEvent.UserLocationChange(Location("gps").apply { latitude = 33.6846; longitude = -117.8265 }))
            waitForText(root, "Time to check in")
            click(root, "Check in")
            waitForText(root, "You're checked in")
            screenshot(root, "home-checked-in")
            // My schedule reads the class from the server as checked in, and no longer offers to check in.
            val mySchedule = AppHarness.open(activity, R.id.schedule_fragment).requireView()
            AppHarness.showDay(mySchedule, booked.scheduleEntry.getStartDate())
            waitForText(mySchedule, "Checked in")
            assertEquals(false, AppHarness.texts(mySchedule).contains("Check in"))
        } finally {
            screenshot(root, "home-checked-in-my-schedule")
        }
        val booking = (field(store(), "bookings") as List<*>).single { field(it!!, "entryId") == entryId }!!
        assertEquals(true, field(booking, "checkedIn"))
    }

    @Test
    fun classBookedFromHomesSuggestionsLeavesAndRejoinsTheBookableOnes() {
        // With no class of the member's coming up (the check-in case may have booked one), home suggests classes:
        // the favourite category's class starting in an hour among them.
        synchronized(store()) { (field(store(), "bookings") as MutableList<*>).removeIf { field(it!!, "userId") == "1" } }
        SignedIn.member()
        val entryId = AppHarness.classStartingIn("101", 60, 60, category = "11")
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        val root = activity.window.decorView
        waitForText(root, "Yoga Flow")
        fun bookable() = AppHarness.texts(root).count { it == "Book" }
        val suggested = bookable()
        // The member books it and then cancels it, as the class screen does: its card follows both.
        val bookings = CyvatorApplication.application().appComponent.bookingRepository
        bookings.makeBooking("101", entryId, BookingRequest()).subscribeOn(Schedulers.io()).blockingGet()
        waitFor { root.takeIf { bookable() == suggested - 1 } }
        bookings.cancelBooking("101", entryId, true).subscribeOn(Schedulers.io()).blockingGet()
        waitFor { root.takeIf { bookable() == suggested } }
    }

    private fun store(): Any = field(AppHarness.server, "store")!!
    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text?.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        waitFor { find(root) }.performClick()
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

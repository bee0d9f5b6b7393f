/*
 * Drives booked-class flows under Robolectric against the stub server that the companion object
 * starts once for the class. Each test signs in, often books straight through the booking
 * repository, launches MainActivity and then works the UI by finding views by their exact text, or
 * by sending raw touches to the seat map. Results are checked in three places: the server's store,
 * read by reflection; the calendar provider registered before each test; or the returned status.
 * Most steps are wrapped in waitFor, because screens and dialogs load asynchronously and may not
 * exist yet when a step starts.
 */
package com.cyvator.booking

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import app.booking.model.SessionStatus
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.PostBookingDialog
import com.cyvator.core.booking.entities.toBookingDto
import com.cyvator.core.booking.entities.toClassDetailDto
import com.cyvator.widget.SpotsView
import com.myperformanceiq.yogasix.R
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Managing a booking from my schedule (its options sheet: add to calendar, change spot), checking in to a booked class
 * from my schedule, and a booked class going into the device calendar and leaving it when the booking is cancelled.
 * The device's calendar is a small test-side provider of CalendarContract's events (the calendar app's part is played
 * by the test: it saves the event the app's intent asks for). The classes are picked relative to now.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingOptionsTest {

    /**
     * Runs before every test, so each test registers a new TestCalendar whose in-memory table
     * starts empty. Registering it under CalendarContract.AUTHORITY sends the app's calendar URIs
     * to it.
     */
    @Before
    fun calendar() {
        // The member allows calendar access when the app asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        Robolectric.setupContentProvider(TestCalendar::class.java, CalendarContract.AUTHORITY)
    }

    @Test
    fun bookingOptionsAddToCalendarAndChangeTheSpot() {
        signIn()
        // upcoming is sorted soonest first, so last picks the latest Yoga Flow class in the loaded
        // range.
        val entry = upcoming("101").last { it.title == "Yoga Flow" }
        val repo = CyvatorApplication.application().appComponent.bookingRepository
        // The booking call is blocked on, so the booking exists on the server before My schedule
        // opens.
        repo.makeBooking("101", entry.id, BookingRequest()).subscribeOn(Schedulers.io()).blockingGet()
        // The seat held before the change is read from the server's stored booking and is the
        // baseline for the final wait.
        val seatBefore = serverBooking(entry.id).let { field(it, "seatId") }
        val activity = launchMain().get()
        val mySchedule = AppHarness.open(activity, R.id.schedule_fragment)
        AppHarness.showDay(mySchedule.requireView(), entry.getStartDate())
        // Add to calendar: the calendar app opens with the class filled in.
        tap(optionsSheet(activity, mySchedule, entry), "Add to calendar")
        // Robolectric only records started intents. nextStartedActivity stays null until the tap
        // has produced one.
        val intent = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_EDIT, intent.action)
        assertEquals(entry.title, intent.getStringExtra(CalendarContract.Events.TITLE))
        // Change spot: the spot picker opens on the booking; the member takes another seat.
        tap(optionsSheet(activity, mySchedule, entry), "Change spot")
        val spots = waitFor { (AppHarness.currentFragment(activity) as? SpotSelectionFragment)?.view }
        // tapped once the room's seats have come from the server
        val room = SpotsView::class.java.getDeclaredField("room").apply { isAccessible = true }
        val seatView = waitFor { findSpots(spots)?.takeIf { it.width > 0 && room.get(it) != null } }
        // This is the side of one square cell when a 5 by 4 grid fits the view. For a 500 by 320
        // view it is min(100, 80) = 80, so 4.5 and 3.5 cells put the touch at (360, 280), the
        // middle of the fifth column in the fourth row.
        val cell = minOf(seatView.width / 5f, seatView.height / 4f)
        // A DOWN followed by an UP at the same point makes one tap. Both events carry time 0 and
        // no meta state.
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell * 4.5f, cell * 3.5f, 0))
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * 4.5f, cell * 3.5f, 0))
        waitFor { findButton(spots) { it.text == "Update spot" && it.isEnabled } }.performClick()
        // The wait passes only when the server's stored seat for this booking differs from
        // seatBefore, so a request that kept the old seat never ends it.
        waitFor { field(serverBooking(entry.id), "seatId")?.takeIf { it != seatBefore } }
    }

    @Test
    fun favouriteSeatPickedWhileChangingTheSpotShowsAsSelectedNotBooked() {
        signIn()
        // first takes the soonest Yoga Flow class, where the test above took the latest.
        val entry = upcoming("101").first { it.title == "Yoga Flow" }
        CyvatorApplication.application().appComponent.bookingRepository
            .makeBooking("101", entry.id, BookingRequest()).subscribeOn(Schedulers.io()).blockingGet()
        val activity = launchMain().get()
        val mySchedule = AppHarness.open(activity, R.id.schedule_fragment)
        AppHarness.showDay(mySchedule.requireView(), entry.getStartDate())
        tap(optionsSheet(activity, mySchedule, entry), "Change spot")
        val spots = waitFor { (AppHarness.currentFragment(activity) as? SpotSelectionFragment)?.view }
        val room = SpotsView::class.java.getDeclaredField("room").apply { isAccessible = true }
        val seatView = waitFor { findSpots(spots)?.takeIf { it.width > 0 && room.get(it) != null } }
        val cell = minOf(seatView.width / 5f, seatView.height / 4f)
        // The member takes a seat other than the booked one and makes it the favourite.
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell * 3.5f, cell * 2.5f, 0))
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * 3.5f, cell * 2.5f, 0))
        // The test only waits for Update spot to become enabled and never clicks it, so the
        // booking is not moved.
        waitFor { findButton(spots) { it.text == "Update spot" && it.isEnabled } }
        // Searches depth-first and returns the first ImageButton met. If the subtree has none it
        // returns null, and the !! below throws.
        fun imageButton(v: View): View? = v as? android.widget.ImageButton
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { imageButton(g.getChildAt(it)) } }
        imageButton(spots)!!.performClick()
        // The booking is still on the other seat, so the favourite reads as selected, not booked.
        val label = waitForText(spots, "Your favorite spot")
        assertTrue(label, label.endsWith("is selected."))
    }

    @Test
    fun memberChecksInToABookedClassFromMySchedule() {
        signIn()
        val entryId = AppHarness.classStartingIn("101", 30, 60, category = "12")
        val repo = CyvatorApplication.application().appComponent.bookingRepository
        // Booked and blocked on before launch, so My schedule already lists the class when it
        // first loads.
        val booked = repo.makeBooking("101", entryId, BookingRequest()).subscribeOn(Schedulers.io()).blockingGet()
        val activity = launchMain().get()
        val mySchedule = AppHarness.open(activity, R.id.schedule_fragment)
        AppHarness.showDay(mySchedule.requireView(), booked.scheduleEntry.getStartDate())
        tap(mySchedule.requireView(), "Check in")
        // The check-in is confirmed on the server's stored booking first, and only then in the
        // screen's text.
        waitFor { field(serverBooking(entryId), "checkedIn")?.takeIf { it == true } }
        waitForText(mySchedule.requireView(), "Checked in")
        screenshot(activity.window.decorView, "checked-in")
    }

    @Test
    fun bookedClassGoesIntoTheCalendarAndLeavesItOnCancel() {
        signIn()
        // last picks the latest upcoming class whose category id is 13. Its title later keys the
        // calendar counts.
        val entry = upcoming("101").last { it.classCategory?.id == "13" }
        val controller = launchMain()
        val activity = controller.get()
        // With shouldOpenSpotSelection false, the spot picker is reached only through the
        // confirmation sheet's Pick a spot button.
        val detail = AppHarness.open(activity, R.id.class_detail_fragment,
            bundleOf("classDetails" to entry.toClassDetailDto(), "shouldOpenSpotSelection" to false))
        tap(detail.requireView(), "Book")
        // The confirmation sheet is a child of a top-level fragment, so only child fragment
        // managers are searched. A sheet that has no view yet is skipped.
        val sheet = waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is BookingConfirmationFragment && it.view != null } }
        waitFor { findButton(sheet.requireView()) { it.text == "Pick a spot" && it.isEnabled && it.isShown } }.performClick()
        val spots = waitFor { (AppHarness.currentFragment(activity) as? SpotSelectionFragment)?.view }
        val seatView = waitFor { findSpots(spots)?.takeIf { it.width > 0 } }
        val cell = minOf(seatView.width / 5f, seatView.height / 4f)
        // cell / 2 and 2.5 cells put the touch in the middle of the first column, third row. Here
        // only a laid-out view is awaited, not the room.
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, cell * 2.5f, 0))
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell / 2, cell * 2.5f, 0))
        waitFor { findButton(spots) { it.text == "Confirm booking" && it.isEnabled } }.performClick()
        // The post-booking dialog offers the calendar.
        val posted = waitFor { dialog<PostBookingDialog>(activity, "dialog_confirmation") }
        tap(waitFor { posted.dialog?.window?.decorView }, "Add to calendar")
        // The calendar app opens on the class; the member saves it there and comes back.
        val intent = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_INSERT, intent.action)
        // The test plays the calendar app and saves the event the intent describes. Begin and end
        // default to 0 when an extra is missing.
        activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.TITLE, intent.getStringExtra(CalendarContract.Events.TITLE))
            put(CalendarContract.Events.DTSTART, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            put(CalendarContract.Events.DTEND, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        })
        // Pausing and resuming stands for coming back from the calendar app. The latest dialog is
        // then expected to read Added to calendar.
        controller.pause().resume()
        waitForText(waitFor { ShadowDialog.getLatestDialog()?.window?.decorView }, "Added to calendar")
        assertEquals(1, events(entry.title!!))
        // The member also has the same class the next week in the calendar.
        activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.TITLE, entry.title)
            // The copy is shifted by exactly one week, so it shares the title but not the time
            // range.
            put(CalendarContract.Events.DTSTART, entry.startsAt.plusWeeks(1).millis)
            put(CalendarContract.Events.DTEND, entry.endsAt.plusWeeks(1).millis)
        })
        // Cancelling the booking takes the class out of the calendar.
        CyvatorApplication.application().appComponent.bookingRepository
            .cancelBooking("101", entry.id, true)
            .subscribeOn(Schedulers.io()).blockingGet()
        // With two events of the same title, the count falls from 2 to 1 only if cancelling
        // removes this booking's event and keeps next week's copy. Removing both or neither never
        // ends the wait.
        waitFor { events(entry.title!!).takeIf { it == 1 } }
    }

    @Test
    fun checkInIsOfferedInItsWindowWhereTheMemberChecksInFromTheApp() {
        signIn()
        val entry = upcoming("101").first()
        // Builds a BOOKED Booking on the entry with a 75-minute check-in window from `from` and
        // maps it to its dto status. atTheDoor and disabled set the location's requireGeolocation
        // and disableCheckins.
        fun status(from: DateTime, atTheDoor: Boolean = false, disabled: Boolean = false) = Booking(null, null, BookingStatus.BOOKED,
            entry.copy(checkInFrom = from, checkInUntil = from.plusMinutes(75),
                location = entry.location.copy(requireGeolocation = atTheDoor, disableCheckins = disabled)), null, null).toBookingDto().status
        // A window starting 30 minutes ago runs to 45 minutes ahead and contains now, so check-in
        // is offered. One starting in 30 minutes has not opened yet, and one starting 90 minutes
        // ago closed 15 minutes ago; both stay BOOKED.
        assertEquals(SessionStatus.CHECK_IN, status(DateTime.now().minusMinutes(30)))
        assertEquals(SessionStatus.BOOKED, status(DateTime.now().plusMinutes(30)))
        assertEquals(SessionStatus.BOOKED, status(DateTime.now().minusMinutes(90)))
        // Where the studio checks members in at its door, the door (ScheduleStatusTracker) offers it; where check-ins
        // are off, never.
        assertEquals(SessionStatus.BOOKED, status(DateTime.now().minusMinutes(30), atTheDoor = true))
        assertEquals(SessionStatus.BOOKED, status(DateTime.now().minusMinutes(30), disabled = true))
    }

    /** The options sheet of [entry]'s row in my schedule, opened by its "Booked" button. */
    private fun optionsSheet(activity: MainActivity, mySchedule: Fragment, entry: ScheduleEntry): View {
        waitForText(mySchedule.requireView(), entry.title!!)
        var row: View = find(mySchedule.requireView(), entry.title!!)!!
        // Climbs from the title text to the view whose parent is the RecyclerView, so the Booked
        // button found belongs to this row, not to another booking.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        findButton(row) { it.text == "Booked" }!!.performClick()
        // The options live in the sheet's own dialog window, so its decor view is returned rather
        // than a view under the activity.
        return waitFor { dialog<BookingEditOptionsBottomSheet>(activity, "booking_edit_bottom_sheet")?.dialog?.window?.decorView }
    }

    /**
     * Candidates are the top-level fragments plus their children and grandchildren. For each one,
     * a child with the tag is taken before the candidate itself, and the first hit wins. A hit of
     * another type becomes null through the as? cast.
     */
    private inline fun <reified T : Fragment> dialog(activity: MainActivity, tag: String): T? =
        (activity.supportFragmentManager.fragments + activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }).firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag(tag) ?: it.takeIf { f -> f.tag == tag } } as? T

    /**
     * The events path is not instances, so this reads TestCalendar's events table and counts rows
     * whose title matches exactly. use closes the cursor.
     */
    private fun events(title: String): Int = RuntimeEnvironment.getApplication().contentResolver
        .query(CalendarContract.Events.CONTENT_URI, null, "title = ?", arrayOf(title), null)!!.use { it.count }

    /** The classes at [studio] starting at least ten minutes from now, soonest first. */
    private fun upcoming(studio: String): List<ScheduleEntry> =
        CyvatorApplication.application().appComponent.scheduleRepository.getClassSchedule(studio, LocalDate().minusDays(1), 3)
            .subscribeOn(Schedulers.io()).blockingGet().filter { it.startsAt.isAfter(DateTime.now().plusMinutes(10)) }.sortedBy { it.startsAt }

    /**
     * Reads the stub server's bookings list by reflection while holding the store's monitor. It
     * returns the last stored booking for the entry that is still marked booked; when there is
     * none, last throws.
     */
    private fun serverBooking(entryId: String): Any =
        synchronized(store()) { (field(store(), "bookings") as List<*>).last { field(it!!, "entryId") == entryId && field(it, "status") == "booked" }!! }

    private fun store(): Any = field(AppHarness.server, "store")!!
    /**
     * getDeclaredField looks only at the object's own class. A field declared in a superclass
     * throws NoSuchFieldException.
     */
    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    private fun findSpots(view: View): SpotsView? = when (view) {
        is SpotsView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSpots(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Searches depth-first. A Button that fails the test is not a ViewGroup, so it yields null and
     * the search goes on to its siblings.
     */
    private fun findButton(view: View, test: (android.widget.Button) -> Boolean): android.widget.Button? = when {
        view is android.widget.Button && test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), test) }
        else -> null
    }

    /** Taps the view showing [text] (or the nearest clickable parent of it). */
    private fun tap(root: View, text: String) {
        // Waits for the text first, because find returns null until a visible view shows it.
        waitForText(root, text)
        var view: View? = find(root, text)
        // Climbs to the nearest ancestor with a click listener. If there is none up to the root,
        // view ends null and the !! throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        // A view that is not VISIBLE hides its whole subtree: its children are never searched.
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The device calendar's events (CalendarContract.Events, and Instances over a time range), in memory. */
    class TestCalendar : ContentProvider() {
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            // A null path gives an in-memory database that is lost with the provider. The columns
            // carry the CalendarContract.Events names used above.
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, title TEXT, dtstart INTEGER, dtend INTEGER, description TEXT)")
            return true
        }

        /**
         * Instances URIs carry the range as path segments 2 and 3 (instances/when/begin/end). An
         * event overlaps when it ends after begin and starts before end, so one from 10 to 20
         * shows for 15 to 30 but not for 20 to 30. The range goes first among the bound arguments
         * because the subquery's placeholders come before the caller's selection.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.pathSegments[0] == "instances") db.query("(SELECT _id AS event_id, * FROM events WHERE dtend > ? AND dtstart < ?)",
                projection, selection, arrayOf(uri.pathSegments[2], uri.pathSegments[3]) + (args ?: emptyArray()), null, null, sort)
            else db.query("events", projection, selection, args, null, null, sort)

        /**
         * Appends the new row id to the given URI, giving events/<id>.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            android.content.ContentUris.withAppendedId(uri, db.insert("events", null, values))

        /**
         * Deletes the single row whose _id is the URI's last segment.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
            db.delete("events", "_id = ?", arrayOf(uri.lastPathSegment))

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int = 0
        override fun getType(uri: Uri): String? = null
    }

    /**
     * One server serves every test in this class, so its store carries over between tests.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

package com.cyvator.booking

import android.view.MotionEvent
import androidx.core.os.bundleOf
import com.cyvator.core.booking.entities.toClassDetailDto
import com.cyvator.api.entities.BookingStatus
import org.joda.time.DateTime
import org.joda.time.LocalDate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding2.ClickTextBinding
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.PostBookingDialog
import com.cyvator.widget.SpotsView
import com.myperformanceiq.yogasix.R
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Booking jobs from MainActivity against the stub server, signed in as the seeded member: the class schedule, a class's
 * detail and booking a spot (the booking then shows in my schedule), a late cancel from my schedule, and joining the
 * waitlist of a full class. The server is
 * shared by the tests of this class; the classes used at studio 101 are picked from its schedule relative to now.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingJobsTest {

    @Test
    fun classScheduleShowsTheStudiosClasses() {
        val (activity, schedule) = openSchedule()
        // The tab lists the selected day's classes still to come: the member taps the day of Ben Cho's next Yoga Flow
        // in the week strip (today's, unless it is over).
        val day = upcoming("101").first { it.title == "Yoga Flow" && it.instructor?.name == "Ben Cho" }.getStartDate()
        waitFor { findTagged(schedule.requireView(), day) }.performClick()
        waitForText(schedule.requireView(), "Yoga Flow")
        waitForText(schedule.requireView(), "Ben Cho")
        screenshot(activity.window.decorView, "schedule")
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun memberOpensAClassAndBooksASpot() {
        signIn()
        // A class still to come, titled unlike the late-cancel test's class, so my schedule's rows tell them apart.
        val classes = upcoming("101")
        val entry = classes.first { it.title != classes.first { c -> c.checkInFrom?.isAfterNow != false }.title }
        val activity = launchMain().get()
        val detail = AppHarness.open(activity, R.id.class_detail_fragment,
            bundleOf("classDetails" to entry.toClassDetailDto(), "shouldOpenSpotSelection" to false))
        waitForText(detail.requireView(), entry.instructor!!.name!!)
        waitForText(detail.requireView(), "${entry.freeSpots} spots left")
        screenshot(activity.window.decorView, "class-detail")
        tap(detail.requireView(), "Book")
        val sheet = waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is BookingConfirmationFragment && it.view != null } }
        // The class has a room, so booking goes on to the spot picker.
        waitFor { findButton(sheet.requireView(), "Pick a spot")?.takeIf { it.isEnabled && it.isShown } }.performClick()
        val spots = waitFor { (AppHarness.currentFragment(activity) as? SpotSelectionFragment)?.view }
        waitForText(spots, "${entry.freeSpots} spots left")
        // The member taps the first seat of the second row (row 0 holds the instructor).
        val seatView = waitFor { findSpots(spots)?.takeIf { it.width > 0 } }
        val cell = minOf(seatView.width / 5f, seatView.height / 4f)
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, cell * 1.5f, 0))
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell / 2, cell * 1.5f, 0))
        waitFor { findButton(spots, "Confirm booking")?.takeIf { it.isEnabled } }
        // The member pinches the room open, the first finger beside the seat map.
        val zoom = seatView.parent as com.cyvator.widget.ZoomLayout
        pinch(spots, zoom)
        assertTrue(zoom.zoom > 1f)
        screenshot(spots, "spot-selection")
        tap(spots, "Confirm booking")
        // The booking is confirmed in the post-booking dialog and now shows in the member's schedule.
        val posted = waitFor { AppHarness.currentFragment(activity)?.childFragmentManager?.findFragmentByTag("dialog_confirmation")
            ?: activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("dialog_confirmation") } }
        val postedView = waitFor { (posted as PostBookingDialog).dialog?.window?.decorView }
        waitForText(postedView, "You booked spot")
        (posted as PostBookingDialog).dismiss()
        val mySchedule = AppHarness.open(activity, R.id.schedule_fragment)
        AppHarness.showDay(mySchedule.requireView(), entry.getStartDate())
        waitForText(mySchedule.requireView(), entry.title!!)
        screenshot(activity.window.decorView, "my-schedule")
    }

    @Test
    fun lateCancelFromMyScheduleAsksFirstThenCancels() {
        signIn()
        // The member's studio's next class not yet open for check-in (its row then offers "Booked"), booked through the
        // app's repository. The seeded timetable leaves at most 11 hours between classes, so it starts within the
        // 12-hour free-cancel window.
        val entry = upcoming("101").first { it.checkInFrom?.isAfterNow != false }
        val repo = CyvatorApplication.application().appComponent.bookingRepository
        repo.makeBooking("101", entry.id, BookingRequest()).subscribeOn(Schedulers.io()).blockingGet()
        val activity = launchMain().get()
        val mySchedule = AppHarness.open(activity, R.id.schedule_fragment)
        AppHarness.showDay(mySchedule.requireView(), entry.getStartDate())
        waitForText(mySchedule.requireView(), entry.title!!)
        var row: View = find(mySchedule.requireView(), entry.title!!)!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        findButton(row, "Booked")!!.performClick()
        val options = waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is BookingEditOptionsBottomSheet && it.dialog?.window != null } } as BookingEditOptionsBottomSheet
        tap(options.dialog!!.window!!.decorView, "Cancel booking")
        val sheet = waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is BookingConfirmationFragment && it.view != null } }
        waitForText(sheet.requireView(), "late cancellation")
        screenshot(sheet.requireView(), "late-cancel")
        val button = waitFor { findButton(sheet.requireView(), "Cancel booking")?.takeIf { it.isEnabled } }
        button.performClick()
        // The server no longer holds the booking, and my schedule drops its row (another studio's class may share its title).
        waitFor { repo.getBookingByScheduleId("101", entry.id).subscribeOn(Schedulers.io()).blockingGet().takeIf { it.booking == null } }
        fun rows(v: View): List<View> = when (v) {
            is androidx.recyclerview.widget.RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
            is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        waitFor { mySchedule.view?.takeIf { v -> rows(v).none { texts(it).containsAll(listOf(entry.title!!, "Sample Yoga Downtown")) } } }
    }

    @Test
    fun fullClassOffersTheWaitlistAndJoinsIt() {
        val (activity, schedule) = openSchedule()
        // The second studio's early class is full (seeded walk-ins fill both spots): the next one whose waitlist is open.
        val app = CyvatorApplication.application().appComponent
        val full = app.scheduleRepository.getClassSchedule("102", LocalDate(), 2).subscribeOn(Schedulers.io())
            .blockingGet().filter { it.isFull() && it.startsAt.minusMinutes(62).isAfterNow }.minBy { it.startsAt }
        // On the Classes tab the member switches to that studio with the title at the top, picks the class's day and
        // opens the full class from its row.
        val header = views(schedule.requireView()).first { DataBindingUtil.getBinding<ViewDataBinding>(it) is ClickTextBinding }
        views(header).first { it.hasOnClickListeners() }.performClick()
        val studios = waitFor { AppHarness.currentFragment(activity)?.takeIf { it.javaClass.simpleName == "StudioFilterFragment" && it.view != null } }
        tap(studios.requireView(), "Sample Yoga Riverside")
        tap(studios.requireView(), "Sample Yoga Downtown")
        tap(studios.requireView(), "Apply")
        waitFor { AppHarness.currentFragment(activity)?.takeIf { it === schedule && it.view != null } }
        // The tab reloads the studio's week after the switch, which may select today again: the member taps the day
        // again until its classes show.
        var tapped = 0L
        var row: View = waitFor {
            findButton(schedule.requireView(), "Join waitlist") ?: null.also {
                if (System.currentTimeMillis() - tapped > 1_000) {
                    tap(schedule.requireView(), full.getStartDate().dayOfMonth.toString())
                    tapped = System.currentTimeMillis()
                }
            }
        }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        val detail = waitFor { AppHarness.currentFragment(activity)?.takeIf { it is com.cyvator.classes.ClassDetailFragment && it.view != null } }
        waitForText(detail.requireView(), "This class is full")
        tap(detail.requireView(), "Join waitlist")
        val sheet = waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is BookingConfirmationFragment && it.view != null } }
        waitFor { findButton(sheet.requireView(), "Join waitlist")?.takeIf { it.isEnabled && it.isShown } }.performClick()
        waitFor { app.bookingRepository.getBookingByScheduleId("102", full.id).subscribeOn(Schedulers.io()).blockingGet()
            .booking?.takeIf { it.bookingStatus == BookingStatus.WAITLISTED } }
        waitForText(detail.requireView(), "You are 1st on the waitlist")
        // Back on the Classes tab, the class's row says in words that the member is waitlisted.
        activity.onBackPressed()
        waitFor { AppHarness.currentFragment(activity)?.takeIf { it === schedule && it.view != null } }
        waitFor { findButton(schedule.requireView(), "Waitlisted") }
        screenshot(activity.window.decorView, "schedule-waitlisted")
        assertTrue(texts(schedule.requireView()).none { "%" in it })
        // My schedule's row shows the member's place on the waitlist: the first, next in line.
        val mySchedule = AppHarness.open(activity, R.id.schedule_fragment)
        AppHarness.showDay(mySchedule.requireView(), full.getStartDate())
        waitForText(mySchedule.requireView(), "Waitlisted: next in line")
    }

    /** Signs in, starts the app and opens the Classes tab, closing the filter tutorial shown on the first visit. */
    private fun openSchedule(): Pair<MainActivity, Fragment> {
        signIn()
        val activity = launchMain().get()
        val nav = AppHarness.nav(activity)
        nav.navigate(R.id.classes_schedule_fragment)
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.new_features_tutorial_sheet } }
        nav.popBackStack()
        return activity to waitFor { AppHarness.currentFragment(activity)?.takeIf { it is ClassesScheduleFragment && it.view != null } }
    }

    /** The classes at [studio] starting at least ten minutes from now (none starts during the test), soonest first. */
    private fun upcoming(studio: String): List<ScheduleEntry> =
        CyvatorApplication.application().appComponent.scheduleRepository.getClassSchedule(studio, LocalDate().minusDays(1), 3)
            .subscribeOn(Schedulers.io()).blockingGet().filter { it.startsAt.isAfter(DateTime.now().plusMinutes(10)) }.sortedBy { it.startsAt }

    /** Picks [day] (the studio's date of a class) in my schedule's calendar, as the member taps it. */
    private fun findSpots(view: View): SpotsView? = when (view) {
        is SpotsView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSpots(view.getChildAt(it)) }
        else -> null
    }

    /** Two fingers on [zoom], as the screen's [root] hands them on: the first at its left edge, the second spreading from its middle to its right edge. */
    private fun pinch(root: View, zoom: View) {
        val at = IntArray(2).also { zoom.getLocationInWindow(it) }
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val left = (at[0] - rootAt[0]).toFloat()
        val y = at[1] - rootAt[1] + zoom.height / 2f
        val width = zoom.width.toFloat()
        fun event(action: Int, vararg xs: Float) = MotionEvent.obtain(0, 0, action, xs.size,
            Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = left + xs[i]; this.y = y; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0)
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 2f))
        root.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2f, width / 2))
        for (step in 1..5) root.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2f, width / 2 + step * (width / 2 - 4) / 5))
        root.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2f, width - 2))
        root.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 2f))
    }

    private fun findButton(view: View, text: String): View? = when {
        view is android.widget.Button && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] (or the nearest clickable parent of it). */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(root: View, text: String) {
        waitForText(root, text)
        var view: View? = find(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun findTagged(view: View, tag: Any): View? = when {
        view.tag == tag && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTagged(view.getChildAt(it), tag) }
        else -> null
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

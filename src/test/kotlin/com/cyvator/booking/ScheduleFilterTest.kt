/*
 * Exercises the class schedule's narrowing controls through MainActivity and the stub server. Each
 * UI test starts from openSchedule, which signs in, opens the schedule and clears the first-visit
 * tutorial. It then taps views found by their exact text and waits for the schedule's texts to
 * change. The filter and studio screens return to the same schedule fragment instance, checked by
 * identity. Favourites are verified on the server by signing in again over HTTP, and the favourite
 * seat by booking the next class and reading the booking back.
 */
package com.cyvator.booking

import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.core.os.bundleOf
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.booking.entities.toClassDetailDto
import com.cyvator.widget.SpotsView
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui.binding2.ClickTextBinding
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider
import com.cyvator.core.booking.ClassesScheduleContract
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import com.myperformanceiq.yogasix.R
import org.joda.time.LocalDate
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Narrowing the class schedule from MainActivity against the stub server, signed in as the seeded member: the week picker
 * picks the day, the filter screen keeps one instructor's classes, the studio filter switches studios; and the member's
 * favourites (a class category on the filter screen, a seat on the spot picker).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleFilterTest {

    @Test
    fun weekPickerPicksTheDayAndAnInstructorFilterNarrowsTheSchedule() {
        val (activity, schedule) = openSchedule()
        // Tomorrow at studio 101 holds all five seeded classes: Ana Reyes's and Ben Cho's.
        tap(schedule.requireView(), LocalDate().plusDays(1).dayOfMonth.toString())
        waitFor { schedule.view?.takeIf { v -> texts(v).let { "Ana Reyes" in it && "Ben Cho" in it } } }
        // The filter button at the foot of the schedule, shown with its word, opens the filter screen.
        assertTrue(find(schedule.requireView(), "Filter")!!.let { it.isShown && it.width > 0 && it.height > 0 })
        tap(schedule.requireView(), "Filter")
        val filters = waitFor { AppHarness.currentFragment(activity)?.takeIf { it is ClassesScheduleFilterFragment && it.view != null } }
        tap(filters.requireView(), "Ben Cho")
        screenshot(activity.window.decorView, "schedule-filter")
        tap(filters.requireView(), "Save")
        // The wait needs the very same schedule fragment, compared with ===, so its state carries
        // the saved filter.
        waitFor { AppHarness.currentFragment(activity)?.takeIf { it === schedule && it.view != null } }
        waitFor { schedule.view?.takeIf { v -> texts(v).let { "Ben Cho" in it && "Ana Reyes" !in it } } }
        screenshot(activity.window.decorView, "schedule-filtered")
        // Swiping the week picker to next week shows its first day, loaded from the server and filtered the same way.
        val nextWeek = LocalDate().plusWeeks(1)
        (views(schedule.requireView()).first { it is ViewPager2 } as ViewPager2).setCurrentItem(1, true)
        // Uses the schedule's own view model store, so it returns the existing view model. The
        // factory only matters if none is stored.
        val model = ViewModelProvider(schedule.viewModelStore, ViewModelProvider.NewInstanceFactory())[ClassesScheduleContract.ViewModel::class.java]
        waitFor { model.getState().selectedDate.takeIf { it == nextWeek } }
        // The seventh day of next week must appear, showing that the new week is on the picker.
        waitForText(schedule.requireView(), nextWeek.plusDays(6).dayOfMonth.toString())
        waitFor { schedule.view?.takeIf { v -> texts(v).let { "Ben Cho" in it && "Ana Reyes" !in it } } }
    }

    @Test
    fun filtersOfDifferentKindsAllApplyWhileChoicesOfOneKindAddUp() {
        val (activity, schedule) = openSchedule()
        // Tomorrow at studio 101: Yoga Flow 6:00 (Ana Reyes), Yoga Sculpt 9:30 (Ben Cho), Restore 12:00 (Ana),
        // Yoga Flow 17:30 (Ben), Yoga Sculpt 19:00 (Ana), studio time.
        tap(schedule.requireView(), LocalDate().plusDays(1).dayOfMonth.toString())
        waitFor { schedule.view?.takeIf { v -> texts(v).let { "Ana Reyes" in it && "Ben Cho" in it } } }
        // An instructor and a time of day: only Ben Cho's morning class is left.
        var filters = openFilters(activity, schedule)
        tap(filters, "Ben Cho")
        tap(filters, "Morning")
        tap(filters, "Save")
        waitFor { schedule.view?.takeIf { v -> texts(v).let { "Yoga Sculpt" in it && "Yoga Flow" !in it && "Ana Reyes" !in it } } }
        // Ben Cho teaches no afternoon class: the schedule says so.
        filters = openFilters(activity, schedule)
        tap(filters, "Morning")
        tap(filters, "Afternoon")
        tap(filters, "Save")
        waitFor { schedule.view?.takeIf { v -> "No classes available" in texts(v) } }
        screenshot(activity.window.decorView, "schedule-filtered-empty")
        // Reopened, the screen keeps those choices: dropping the time and adding a second instructor shows both
        // instructors' classes at any time.
        filters = openFilters(activity, schedule)
        // Two checked boxes, the instructor and Afternoon, show the last saved choices survived
        // reopening. Tapping Afternoon again then clears it.
        waitFor { views(filters).filterIsInstance<CheckBox>().count { it.isChecked }.takeIf { it == 2 } }
        tap(filters, "Afternoon")
        tap(filters, "Ana Reyes")
        tap(filters, "Save")
        waitFor { schedule.view?.takeIf { v -> texts(v).let { "Ana Reyes" in it && "Ben Cho" in it && "Restore" in it && "Yoga Flow" in it } } }
    }

    @Test
    fun studioFilterSwitchesTheScheduleToAnotherStudio() {
        val (activity, schedule) = openSchedule()
        tap(schedule.requireView(), LocalDate().plusDays(1).dayOfMonth.toString())
        waitForText(schedule.requireView(), "Ben Cho")
        // The studio title at the top of the schedule opens the studio filter.
        val header = views(schedule.requireView()).first { DataBindingUtil.getBinding<ViewDataBinding>(it) is ClickTextBinding }
        views(header).first { it.hasOnClickListeners() }.performClick()
        // The studio filter is recognised by its class's simple name, once it has a view.
        val studios = waitFor { AppHarness.currentFragment(activity)?.takeIf { it.javaClass.simpleName == "StudioFilterFragment" && it.view != null } }
        // The member picks the Riverside studio instead of Downtown and applies.
        tap(studios.requireView(), "Sample Yoga Riverside")
        tap(studios.requireView(), "Sample Yoga Downtown")
        screenshot(activity.window.decorView, "studio-filter")
        tap(studios.requireView(), "Apply")
        waitFor { AppHarness.currentFragment(activity)?.takeIf { it === schedule && it.view != null } }
        // Riverside's classes are Ana Reyes's and Cara Diaz's; Ben Cho teaches only Downtown.
        waitFor { schedule.view?.takeIf { v -> texts(v).let { "Cara Diaz" in it && "Ben Cho" !in it } } }
        screenshot(activity.window.decorView, "schedule-riverside")
    }

    @Test
    fun memberMarksAClassCategoryAsFavouriteOnTheFilterScreen() {
        val (activity, schedule) = openSchedule()
        tap(schedule.requireView(), "Filter")
        val filters = waitFor { AppHarness.currentFragment(activity)?.takeIf { it is ClassesScheduleFilterFragment && it.view != null } }
        // The class categories follow the times and instructors: scroll to them.
        val list = views(filters.requireView()).first { it is RecyclerView } as RecyclerView
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Yoga Sculpt (12) is not yet a favourite (Yoga Flow is): its heart makes it one, on the server too.
        waitForText(filters.requireView(), "Yoga Sculpt")
        // Each category is offered once, however many of its classes the week holds.
        assertEquals(listOf("Restore", "Yoga Flow", "Yoga Sculpt"), texts(filters.requireView()).filter { it in setOf("Yoga Sculpt", "Restore", "Yoga Flow") }.sorted())
        // The heart is the first clickable ImageView in the row that holds the category's text.
        val row = find(filters.requireView(), "Yoga Sculpt")!!.parent as ViewGroup
        views(row).first { it is ImageView && it.hasOnClickListeners() }.performClick()
        waitFor { serverFavouriteCategories().takeIf { "12" in it } }
        screenshot(activity.window.decorView, "favourite-category")
    }

    @Test
    fun favouriteSeatIsPickedForTheNextClassInTheRoom() {
        signIn()
        // Two classes still to come at studio 101, both in its room Studio A.
        val (first, second) = CyvatorApplication.application().appComponent.scheduleRepository
            .getClassSchedule("101", LocalDate().minusDays(1), 3).subscribeOn(Schedulers.io()).blockingGet()
            .filter { it.startsAt.isAfter(DateTime.now().plusMinutes(10)) }.sortedBy { it.startsAt }
        val activity = launchMain().get()
        // On the first class's spot picker the member taps the second seat of the first seat row and makes it the favourite.
        val spots = openSpotPicker(activity, first)
        val seatView = waitFor { findSpots(spots)?.takeIf { it.width > 0 } }
        // cell fits a 5 by 4 grid, and 1.5 cells on both axes is the middle of the second column,
        // second row. For a 500 by 320 view, cell is 80 and the touch lands at (120, 120).
        val cell = minOf(seatView.width / 5f, seatView.height / 4f)
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell * 1.5f, cell * 1.5f, 0))
        seatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * 1.5f, cell * 1.5f, 0))
        // Confirm booking becoming enabled shows a seat is picked before the favourite button is
        // pressed.
        waitFor { findButton(spots, "Confirm booking")?.takeIf { it.isEnabled } }
        views(spots).first { it is ImageButton }.performClick()
        // The label's full text is kept so it can be found again on the next class's picker.
        val label = waitFor { texts(spots).firstOrNull { it.startsWith("Your favorite spot") } }
        screenshot(spots, "favourite-seat")
        // Popping back inclusively removes both the class detail and the picker, so the next class
        // opens on a new picker.
        AppHarness.nav(activity).popBackStack(R.id.class_detail_fragment, true)
        // The next class in the room opens with that seat already picked; booking it books the favourite seat.
        val next = openSpotPicker(activity, second)
        // Seeing the same label on the second class's picker shows the favourite carried over
        // before anything is booked.
        waitForText(next, label)
        waitFor { findButton(next, "Confirm booking")?.takeIf { it.isEnabled } }.performClick()
        // Retried until the returned booking is non-null.
        val booking = waitFor { CyvatorApplication.application().appComponent.bookingRepository.getBookingByScheduleId("101", second.id)
            .subscribeOn(Schedulers.io()).blockingGet().booking }
        assertEquals("301-2", booking.room?.favoriteSeatId)
        assertEquals("301-2", booking.seatId)
    }

    /** Opens the filter screen with the filter button at the foot of the schedule; returns its view. */
    private fun openFilters(activity: MainActivity, schedule: Fragment): View {
        tap(schedule.requireView(), "Filter")
        // Waits until the filter fragment is current and has a view, then returns that view.
        return waitFor { AppHarness.currentFragment(activity)?.takeIf { it is ClassesScheduleFilterFragment }?.view }
    }

    /** Opens [entry]'s class detail as the schedule does, taps Book and goes on to the spot picker; returns its view. */
    private fun openSpotPicker(activity: MainActivity, entry: ScheduleEntry): View {
        val detail = AppHarness.open(activity, R.id.class_detail_fragment,
            bundleOf("classDetails" to entry.toClassDetailDto(), "shouldOpenSpotSelection" to false))
        tap(detail.requireView(), "Book")
        // The confirmation sheet is searched among child fragments, and only once it has a view.
        val sheet = waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is BookingConfirmationFragment && it.view != null } }
        waitFor { findButton(sheet.requireView(), "Pick a spot")?.takeIf { it.isEnabled && it.isShown } }.performClick()
        return waitFor { (AppHarness.currentFragment(activity) as? SpotSelectionFragment)?.view }
    }

    /**
     * The first SpotsView in pre-order, or null if there is none.
     */
    private fun findSpots(view: View): SpotsView? = views(view).firstNotNullOfOrNull { it as? SpotsView }

    /**
     * Matches any Button with exactly this text, whether enabled or not. Callers check isEnabled
     * themselves.
     */
    private fun findButton(view: View, text: String): View? =
        views(view).firstOrNull { it is android.widget.Button && it.text?.toString() == text }

    /** The member's favourite class categories as the server holds them (the session it signs in with). */
    private fun serverFavouriteCategories(): List<String> {
        // Signs in again with the seeded member's credentials and reads the favourite categories
        // from the response's user.
        val c = URL(AppHarness.server.baseUrl().trimEnd('/') + "/api/sessions").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"email":"member@example.com","password":"password1"}""".toByteArray()) }
        val user = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("user")
        // Returns each favourite category's id as a string. A missing key makes this throw.
        return user.getAsJsonArray("class_categories").map { (it as JsonObject).get("id").asString }
    }

    /** Signs in, starts the app and opens the Classes tab, closing the filter tutorial shown on the first visit. */
    private fun openSchedule(): Pair<MainActivity, Fragment> {
        signIn()
        val activity = launchMain().get()
        val nav = AppHarness.nav(activity)
        nav.navigate(R.id.classes_schedule_fragment)
        // On the first visit the tutorial sheet is a navigation destination. It must be current
        // before popBackStack, or the pop would remove the schedule instead.
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.new_features_tutorial_sheet } }
        nav.popBackStack()
        return activity to waitFor { AppHarness.currentFragment(activity)?.takeIf { it is ClassesScheduleFragment && it.view != null } }
    }

    /** Taps the view showing [text] (or the nearest clickable parent of it). */
    private fun tap(root: View, text: String) {
        waitForText(root, text)
        var view: View? = find(root, text)
        // Climbs to the nearest ancestor with a click listener. If there is none, view ends null
        // and the !! throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun find(view: View, text: String): View? = when {
        // A view that is not VISIBLE hides its whole subtree from the search.
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        /**
         * The stub server is started once before this class's tests and stopped after the last
         * one.
         */
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

package com.cyvator.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.booking.entities.toClassDetailDto
import com.cyvator.core.ErrorHandler
import com.cyvator.core.booking.InstructorDetailState
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.logic.booking.InstructorDetailViewModel
import app.booking.events.ClassListEvent
import app.booking.items.SessionInstructorFlags
import app.booking.items.SessionInstructorItem
import app.booking.items.SessionInstructorViewHolder
import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import com.cyvator.api.entities.response.ServiceDuration
import com.cyvator.core.booking.entities.InstructorDto
import studio.toStudioDto
import booking.schedule.SharedInstanceFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.myperformanceiq.yogasix.R
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/**
 * Instructor detail from a class's detail, signed in as the seeded member: the instructor's name, bio and upcoming
 * classes, and making the instructor a favourite (held by the server, shown by the heart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InstructorDetailTest {

    @Test
    fun memberOpensTheInstructorOfAClassAndMakesThemAFavourite() {
        signIn()
        // Ben Cho (502) teaches at studio 101 and is not yet one of the member's favourites (Ana Reyes is).
        val classes = CyvatorApplication.application().appComponent.scheduleRepository
            .getClassSchedule("101", LocalDate().minusDays(1), 8).subscribeOn(Schedulers.io()).blockingGet()
            .filter { it.instructor?.id == "502" && it.startsAt.isAfter(DateTime.now().plusMinutes(10)) }.sortedBy { it.startsAt }
        val entry = classes.first()
        val activity = launchMain().get()
        val detail = AppHarness.open(activity, R.id.class_detail_fragment,
            bundleOf("classDetails" to entry.toClassDetailDto(), "shouldOpenSpotSelection" to false))
        tapLast(detail.requireView(), "Ben Cho")

        val screen = waitFor { (AppHarness.currentFragment(activity) as? InstructorDetailFragment)?.view }
        waitForText(screen, "Ben Cho")
        waitForText(screen, "Ben brings strength training to the mat.")
        // The screen opens on today; days without the instructor's classes offer the next day.
        repeat(Days.daysBetween(LocalDate(), entry.getStartDate()).days) { day ->
            tapLast(screen, "Next day")
            waitForText(screen, LocalDate().plusDays(day + 1).toString(DateTimeFormat.forPattern("E MMM dd")))
        }
        waitForText(screen, entry.title!!)
        screenshot(activity.window.decorView, "instructor-detail")

        val heart = waitFor { views(screen).firstOrNull { it is FloatingActionButton && it.isShown && it.isEnabled } as FloatingActionButton? }
        val notFavourite = heart.drawable
        heart.performClick()
        waitFor { serverFavouriteInstructors().takeIf { "502" in it } }
        waitFor { heart.takeIf { it.isEnabled && it.drawable !== notFavourite } }
    }

    @Test
    fun theScheduleShowsTheSelectedDaysUpcomingClassesAndUnfavouritingLeavesTheServer() {
        signIn()
        val c = CyvatorApplication.application().appComponent
        val vm = InstructorDetailViewModel(c.schedulerProvider, c.preferences, SharedInstanceFactory.newInstance(), c.authService,
            c.studioRepository, c.bookingRepository, c.scheduleRepository, c.errorHandler as ErrorHandler, c.getLocalization(), c.eventTracker)
        // Ana Reyes (501) is already one of the member's favourites.
        vm.onViewEvent(ClassListEvent.InitEvent("501", "101", null, null))
        val loaded = waitFor { (vm.getState() as? InstructorDetailState.Content)?.takeIf { !it.isLoading && it.instructor != null } }
        assertTrue(loaded.instructorFavoriteState.isFavorite)
        val (first, last) = loaded.schedulePeriod!!
        assertEquals(LocalDate(), first)
        // Only the classes still to come on the selected day are listed.
        loaded.schedule!!.forEach { assertTrue(it.classDetails.startTime.isAfterNow && it.classDetails.studioDate() == first) }
        vm.onViewEvent(ClassListEvent.DateSelected(last))
        val lastDay = waitFor { (vm.getState() as InstructorDetailState.Content).takeIf { it.selectedDate == last } }
        assertTrue(lastDay.schedule!!.isNotEmpty() && lastDay.schedule!!.all { it.classDetails.studioDate() == last })
        // "Next day" past the last day of the instructor's classes goes back to the first.
        vm.onViewEvent(ClassListEvent.RetryEvent)
        waitFor { (vm.getState() as InstructorDetailState.Content).takeIf { it.selectedDate == first } }
        // The heart takes the instructor out of the favourites, on the server too.
        vm.onViewEvent(ClassListEvent.RefreshEvent)
        waitFor { (vm.getState() as InstructorDetailState.Content).instructorFavoriteState.takeIf { !it.isFavorite && !it.isRequestInProgress } }
        assertTrue("501" !in serverFavouriteInstructors())
    }

    @Test
    fun aSessionRowShowsTheHeartForAFavouriteInstructorOnly() {
        signIn()
        val activity = launchMain().get()
        val studio = CyvatorApplication.application().appComponent.authService.requireStudio()
        val session = SessionClassDto("cr501-d50-1", "Stretch", DateTime.now().plusHours(2), DateTime.now().plusHours(3), "cr501", "501",
            ServiceDuration("d50", 50), studio, InstructorDto("501", "cr501", "Ana Reyes", null, null, null, studio.toStudioDto()),
            SessionStatus.AVAILABLE, "")
        fun heart(flags: SessionInstructorFlags): Any? {
            val holder = SessionInstructorViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_session_instructor, null))
            SessionInstructorItem(session, null, { _, _ -> }, flags).bind(holder)
            holder.itemBinding.executePendingBindings()
            return holder.itemBinding.nameView.compoundDrawables[2]
        }
        // Her session carries the heart while she is a favourite, in a one-studio list; while she is not, it carries
        // none, in a list of several studios too.
        assertNotNull(heart(SessionInstructorFlags(showStudioName = false, isFavorite = true)))
        assertNull(heart(SessionInstructorFlags(showStudioName = true, isFavorite = false)))
    }

    private fun ClassDetailDto.studioDate() = startTime.withZone(DateTimeZone.forID(studio.timezone)).toLocalDate()

    /** The member's favourite instructors as the server holds them (the session it signs in with). */
    private fun serverFavouriteInstructors(): List<String> {
        val c = URL(AppHarness.server.baseUrl().trimEnd('/') + "/api/sessions").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"email":"member@example.com","password":"password1"}""".toByteArray()) }
        val user = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("user")
        return user.getAsJsonArray("instructors").map { (it as JsonObject).get("id").asString }
    }

    /** Taps the last view showing [text] (or the nearest clickable parent of it). */
    private fun tapLast(root: View, text: String) {
        var view: View? = waitFor { views(root).lastOrNull { it.isShown && it is TextView && it.text?.toString() == text } }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

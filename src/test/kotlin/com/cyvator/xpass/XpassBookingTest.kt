package com.cyvator.xpass

import android.content.Intent
import android.net.Uri
import android.view.View
import app.location.BackendManager
import app.model.AccountType2
import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import com.cyvator.core.AppInfoFactory
import com.cyvator.core.CyvatorApplication
import com.cyvator.xpass.base.XpassBaseApi
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.viewmodels.XpassScheduleViewModel
import com.google.android.material.tabs.TabLayout
import com.myperformanceiq.yogasix.R
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Booking and cancelling an xpass class: connecting a studio through the chooser and its waiver,
 * then booking from the studio's schedule and the class screen, and cancelling from the member's
 * xpass schedule, against the stub server's xpass part.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XpassBookingTest {

    @Before
    fun device() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        com.cyvator.xpass.screens.xpass.XpassFragment.setLoaded(false)
        app.location.AppNavigator.publish(false)
        AppHarness.started.clear()
    }

    @After
    fun closeScreens() = AppHarness.closeMain()

    /** Runs the main looper on (animations, pager scrolls) until block holds. */
    private fun <T> idle(block: () -> T?): T = waitFor {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        block()
    }

    private fun destination(activity: MainActivity, id: Int) = idle { nav(activity).currentDestination?.id?.takeIf { it == id } }

    /** The screen in front: an alert shown over a screen, else the screen. */
    private fun screen(activity: MainActivity) = idle {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager
        (host.fragments.lastOrNull { it is androidx.fragment.app.DialogFragment && it.isAdded && it.view != null } ?: currentFragment(activity))?.view
    }

    /** Taps the view matching [target] inside the innermost view showing text. */
    private fun tapIn(root: View, text: String, target: (View) -> Boolean) = idle {
        allViews(root).lastOrNull { v -> texts(v).any { it.contains(text) } && allViews(v).any { target(it) && it.isShown } }
            ?.let { row -> allViews(row).first { target(it) && it.isShown } }
    }.performClick()

    /** Taps the innermost clickable row showing text; a list is scrolled down, as a member would, until it shows. */
    private fun tapRow(root: View, text: String) = idle {
        allViews(root).firstOrNull { v -> v.hasOnClickListeners() && v.isShown && texts(v).any { it.contains(text) } }
            .also { if (it == null) (root as? androidx.recyclerview.widget.RecyclerView)?.scrollBy(0, root.height / 2) }
    }.performClick()

    private fun tapIn(root: View, text: String, id: Int) = tapIn(root, text) { it.id == id }

    private fun tapIn(root: View, text: String, label: String) = tapIn(root, text) { (it as? android.widget.TextView)?.text?.toString() == label }

    private fun tapText(root: View, text: String) = idle {
        allViews(root).firstOrNull { (it as? android.widget.TextView)?.text?.toString() == text && it.isShown }
    }.performClick()

    /** The xpass tab's home tab; a first visit's onboarding is closed as the member would. */
    private fun xpassTabs(activity: MainActivity): TabLayout {
        activity.setTab(R.id.xpass_graph)
        var closed = false
        return idle {
            if (!closed && nav(activity).currentDestination?.id == R.id.xpass_onboarding_fragment) {
                closed = activity.findViewById<View>(R.id.btnClose)?.performClick() == true
            }
            activity.findViewById<TabLayout>(R.id.tabs_layout)?.takeIf { it.tabCount == 4 && nav(activity).currentDestination?.id == R.id.xpass_fragment }
        }
    }

    @Test
    fun connectsStudioThroughWaiverAndBooksClass() {
        signIn()
        val controller = launchMain()
        val activity = controller.get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        xpassTabs(activity)
        // The xpass login page hands back a link with the token; the member has no claimed studio
        // accounts, so the chooser lists the brand's studios and the chosen one asks for its waiver
        val token = webLogin("member@example.com", "password1")
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yogasix://xpass/login?accessToken=$token"))).resume()
        destination(activity, R.id.xpass_choose_studio_fragment)
        tapIn(screen(activity), "Sample Yoga Downtown", R.id.btnSelect)
        destination(activity, R.id.xpass_waiver_fragment)
        waitForText(screen(activity), "I confirm I have no symptoms of illness before each class.")
        activity.findViewById<View>(R.id.checkBox).performClick()
        tapText(screen(activity), "Sign waiver")
        // Signed, the studio account is connected and the member lands home, still signed in to xpass
        destination(activity, R.id.home_fragment)
        waitForText(screen(activity), "Welcome to Sample Yoga Downtown")
        tapText(screen(activity), "Continue")
        assertEquals(token, kotlinx.coroutines.runBlocking { xpassCache().getAccessToken() })

        // Xpass home tab -> studio -> full schedule -> class -> book
        xpassTabs(activity)
        tapIn(activity.findViewById(R.id.rvHome), "Sample Yoga Riverside", "View")
        destination(activity, R.id.xpass_studio_fragment)
        waitForText(screen(activity), "Tustin")
        activity.findViewById<View>(R.id.btnSeeFullSchedule).performClick()
        destination(activity, R.id.xpass_schedule_fragment)
        // Tomorrow's classes at that studio (today's may be over, whatever the hour)
        val schedule = screen(activity)
        // (the member taps tomorrow again should a late load of the studio's day put today back)
        var tapped = 0L
        idle {
            if (System.currentTimeMillis() - tapped > 1_000) {
                idle { (schedule.findViewById<android.view.ViewGroup>(R.id.viewCalendar).takeIf { it.childCount == 7 })?.getChildAt(1) }.performClick()
                tapped = System.currentTimeMillis()
            }
            texts(schedule).takeIf { t -> t.any { it.startsWith("Tomorrow") } && t.none { it.startsWith("Today") } }
        }
        assertTrue(texts(schedule).filter { it.contains(" • ") }.all { it.endsWith("• Sample Yoga Riverside") })
        // Only that day's classes: as many rows as the server holds for tomorrow at the studio
        val held = serverGet("api/xpass/schedule_entries?location_id=102&date=${java.time.LocalDate.now().plusDays(1)}", token).getJSONArray("schedule_entries").length()
        assertEquals(held, schedule.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.viewSchedule).adapter!!.itemCount)
        screenshot(activity.window.decorView, "xpass-schedule")
        // (the first class of the day is full)
        tapRow(schedule.findViewById(R.id.viewSchedule), "Yoga Sculpt")
        destination(activity, R.id.xpass_class_fragment)
        val klass = screen(activity)
        val title = waitFor { klass.findViewById<android.widget.TextView>(R.id.lblTitle).text?.toString()?.takeIf { it.isNotEmpty() } }
        waitForText(klass, "Sample Yoga Riverside")
        screenshot(activity.window.decorView, "xpass-class")
        // The booking alert offers the class for its points; the studio asks for its waiver; confirmed, it books
        bookWithWaiver(activity, klass)
        waitForText(screen(activity), "Your class is booked.")
        screenshot(screen(activity), "xpass-booked")
        // The server holds the booking
        val booked = serverGet("api/xpass/bookings", token).getJSONArray("bookings").let { all -> (0 until all.length()).map { all.getJSONObject(it).getJSONObject("schedule_entry") } }
        assertTrue(booked.any { it.getString("title") == title && it.getJSONObject("location").getString("name") == "Sample Yoga Riverside" })
        // Back on the class screen, the class now shows as booked
        tapText(screen(activity), "Continue")
        destination(activity, R.id.xpass_class_fragment)
        idle { screen(activity).findViewById<android.widget.TextView>(R.id.btnBook).takeIf { it.text == "Booked" } }
    }

    @Test
    fun studioScheduleKeepsPickedDayWhenEarlierDayAnswersLast() {
        // A studio schedule's view model on the app's xpass calls; the answer for the day it opens on is held back
        val component = CyvatorApplication.application().appComponent
        val real = retrofit2.Retrofit.Builder().baseUrl(AppHarness.server.baseUrl())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(XpassBaseApi::class.java)
        val held = kotlinx.coroutines.CompletableDeferred<Unit>()
        val dayCalls = java.util.concurrent.atomic.AtomicInteger()
        val api = object : XpassBaseApi by real {
            override suspend fun get(endpoint: String, token: String?, params: HashMap<String, Any>): retrofit2.Response<Any> {
                if (params.containsKey("start_start_time") && dayCalls.getAndIncrement() == 0) held.await()
                return real.get(endpoint, token, params)
            }
        }
        val backend = BackendManager(component.getTracker(), api, xpassCache(), AppInfoFactory(component.preferences, CyvatorApplication.application()))
        val viewModel = XpassScheduleViewModel(backend, xpassCache())
        val model = XpassScheduleModel(AccountType2.STUDIO, studio = XpassStudioModel("102"))
        val lists = mutableListOf<List<Any>>()
        var loaded = 0
        viewModel.adapterListEvent.observeForever { lists.add(it) }
        viewModel.hudEvent.observeForever { if (!it) loaded++ }
        viewModel.setSchedule(model)
        viewModel.load()
        // While the first day's answer is out, the member picks the next day, whose classes show
        waitFor { dayCalls.get().takeIf { it == 1 } }
        viewModel.onDateChanged(java.util.Calendar.getInstance().apply { time = model.date; add(java.util.Calendar.DAY_OF_MONTH, 1) }.time)
        val picked = waitFor { lists.singleOrNull() }
        assertTrue(picked.isNotEmpty())
        // The first day's answer comes last: the picked day's classes stay
        held.complete(Unit)
        waitFor { loaded.takeIf { it == 2 } }
        assertSame(picked, lists.last())
    }

    @Test
    fun cancelsBookingFromXpassSchedule() {
        // A member signed in to xpass earlier (the token is kept) with a class booked through xpass
        signIn()
        val token = webLogin("member@example.com", "password1")
        kotlinx.coroutines.runBlocking { xpassCache().setAccessToken(token) }
        val entry = serverGet("api/xpass/schedule_entries", token).getJSONArray("schedule_entries").let { all ->
            (0 until all.length()).map { all.getJSONObject(it) }
                // one that can still be cancelled for free, with room and costing points
                .first { java.time.Instant.parse(it.getString("free_cancel_until")).isAfter(java.time.Instant.now().plusSeconds(3600)) && it.getInt("free_spots") > 0 && !it.getBoolean("is_xpass_free") && it.optString("status") != "booked" }
        }
        serverPost("api/xpass/bookings", token, JSONObject().put("id", entry.getString("id")).put("location_id", entry.getString("location_id")))
        val controller = launchMain()
        val activity = controller.get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        // Xpass settings tab -> Schedule: the member's bookings
        xpassTabs(activity).getTabAt(3)!!.select()
        tapText(activity.window.decorView, "Schedule")
        destination(activity, R.id.xpass_schedule_fragment)
        val schedule = screen(activity)
        waitForText(schedule, entry.getString("title"))
        screenshot(activity.window.decorView, "xpass-my-schedule")
        // (its row: the title and "instructor • studio" tell it from the member's other bookings)
        val info = entry.getJSONObject("instructor").getString("name") + " • " + entry.getJSONObject("location").getString("name")
        val row = idle { allViews(schedule.findViewById(R.id.viewSchedule)).lastOrNull { v -> texts(v).containsAll(listOf(entry.getString("title"), info)) && texts(v).count { it == "Booked" } == 1 } }
        allViews(row).first { (it as? android.widget.TextView)?.text == "Booked" }.performClick()
        // The booking alert offers to cancel, then asks to confirm
        destination(activity, R.id.xpass_booking_alert_fragment)
        waitForText(screen(activity), "You're booked")
        idle { activity.findViewById<View>(R.id.btnPrimary)?.takeIf { it.isShown } }.performClick()
        destination(activity, R.id.xpass_alert_fragment)
        tapText(screen(activity), "Cancel booking")
        destination(activity, R.id.xpass_alert_fragment)
        waitForText(screen(activity), "Your booking is cancelled.")
        // The server no longer holds the booking
        assertTrue(bookedIds(token).none { it == entry.getString("id") })
        tapText(screen(activity), "Continue")
        destination(activity, R.id.xpass_schedule_fragment)
    }

    @Test
    fun browsesBrandsInstructorAndClassPolicy() {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        // Xpass Brands tab (discover) lists the server's brands; a brand opens its page
        xpassTabs(activity).getTabAt(2)!!.select()
        val brand = serverGet("api/xpass/brands/yogasix", "").getJSONObject("brand")
        tapRow(activity.window.decorView, "YogaSix")
        destination(activity, R.id.xpass_brand_fragment)
        waitForText(screen(activity), brand.getString("name"))
        waitForText(screen(activity), brand.getString("meta_description"))
        waitForText(screen(activity), "Sample Yoga Riverside")
        // Each studio's distance is measured from the member's studio, a few miles away at most.
        val miles = texts(screen(activity)).filter { it.endsWith(" mi") }.map { it.removeSuffix(" mi").toFloat() }
        assertTrue(miles.isNotEmpty() && miles.all { it < 50 })
        screenshot(activity.window.decorView, "xpass-brand")
        // A studio of the brand -> one of its instructors, with their upcoming classes
        tapIn(screen(activity), "Sample Yoga Riverside", "View")
        destination(activity, R.id.xpass_studio_fragment)
        tapRow(screen(activity), "Cara Diaz")
        destination(activity, R.id.xpass_instructor_fragment)
        val instructor = serverGet("api/xpass/instructors/503", "")
        val next = instructor.getJSONArray("upcoming_classes").getJSONObject(1)
        val page = screen(activity)
        waitForText(page, "Classes with Cara Diaz")
        waitForText(page, "22 River Rd\nTustin, CA 92780")
        waitForText(page, "${next.getInt("xpass_credits")} points")
        screenshot(activity.window.decorView, "xpass-instructor")
        // One of the classes -> its screen -> its cancellation policy
        tapRow(page, next.getString("title") + "")
        destination(activity, R.id.xpass_class_fragment)
        waitForText(screen(activity), next.getString("description"))
        activity.findViewById<View>(R.id.btnPolicy).performClick()
        destination(activity, R.id.xpass_content_fragment)
        waitForText(screen(activity), next.getString("cancellation_policy"))
        screenshot(activity.window.decorView, "xpass-policy")
    }

    @Test
    fun studioScreenKeepsItsStudioWhenTheAppComesBackAfterItsProcessEnded() {
        signIn()
        val controller = launchMain()
        val activity = controller.get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        xpassTabs(activity).getTabAt(2)!!.select()
        tapRow(activity.window.decorView, "YogaSix")
        destination(activity, R.id.xpass_brand_fragment)
        tapIn(screen(activity), "Sample Yoga Riverside", "View")
        destination(activity, R.id.xpass_studio_fragment)
        // The system ends the app's process in the background: its saved screens outlive it, the navigator's memory does not
        val saved = android.os.Parcel.obtain().run {
            writeBundle(android.os.Bundle().also { controller.saveInstanceState(it) })
            setDataPosition(0)
            readBundle(MainActivity::class.java.classLoader)
        }
        (app.location.AppNavigator::class.java.getDeclaredField("arguments").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        AppHarness.closeMain()
        val restored = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup(saved).also { AppHarness.started += it }.get()
        destination(restored, R.id.xpass_studio_fragment)
        waitForText(screen(restored), "Sample Yoga Riverside")
    }

    /** Whether the member sees all of v: shown, and not cut off by the window or a scrolled parent. */
    private fun seen(v: View) = android.graphics.Rect().let { r -> v.isShown && v.getGlobalVisibleRect(r) && r.width() == v.width && r.height() == v.height }

    /** Taps the innermost clickable view showing text once the member sees it; its screen is scrolled down, as a member would, until then. */
    private fun tapSeen(root: View, text: String) = idle {
        val v = allViews(root).lastOrNull { v -> v.hasOnClickListeners() && v.isShown && texts(v).any { it.contains(text) } }
        if (v != null && !seen(v)) generateSequence(v.parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) }?.let { it.scrollBy(0, it.height / 2) }
        v?.takeIf { seen(it) }
    }.performClick()

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun opensInstructorFromStudioAndClassOnPhone() {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        xpassTabs(activity).getTabAt(2)!!.select()
        tapRow(activity.window.decorView, "YogaSix")
        destination(activity, R.id.xpass_brand_fragment)
        tapIn(screen(activity), "Sample Yoga Riverside", "View")
        destination(activity, R.id.xpass_studio_fragment)
        // The studio's instructors sit below its details: the member scrolls down to one and taps her
        tapSeen(screen(activity), "Cara Diaz")
        destination(activity, R.id.xpass_instructor_fragment)
        val next = serverGet("api/xpass/instructors/503", "").getJSONArray("upcoming_classes").getJSONObject(1)
        waitForText(screen(activity), "Classes with Cara Diaz")
        // One of her classes: its instructor picture opens her page again, which stays open
        tapRow(screen(activity), next.getString("title"))
        destination(activity, R.id.xpass_class_fragment)
        waitForText(screen(activity), next.getString("description"))
        idle { screen(activity).findViewById<View>(R.id.imgInstructor).takeIf { seen(it) } }.performClick()
        destination(activity, R.id.xpass_instructor_fragment)
        waitForText(screen(activity), "Classes with Cara Diaz")
        waitForText(screen(activity), "${next.getInt("xpass_credits")} points")
        screenshot(activity.window.decorView, "xpass-instructor-phone")
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun classPolicyOnPhoneOffersNoBooking() {
        // A member opens a class (from a list, by its id, as the app does) and reads its cancellation policy
        signIn()
        val entry = serverGet("api/xpass/schedule_entries?location_id=102", webLogin("member@example.com", "password1")).getJSONArray("schedule_entries").getJSONObject(0)
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        xpassTabs(activity)
        app.location.AppNavigator.navigate(currentFragment(activity)!!, R.id.xpass_class_fragment, entry.getString("id"))
        destination(activity, R.id.xpass_class_fragment)
        waitForText(screen(activity), entry.getString("description"))
        tapSeen(screen(activity), "Cancellation policy")
        destination(activity, R.id.xpass_content_fragment)
        // Title, then the policy below it, on screen; nothing to tick or book on a plain policy
        val page = screen(activity)
        val title = idle { allViews(page).firstOrNull { (it as? android.widget.TextView)?.text?.toString() == "Cancellation Policy" && seen(it) } }
        val policy = idle { allViews(page).firstOrNull { (it as? android.widget.TextView)?.text?.contains(entry.getString("cancellation_policy")) == true && seen(it) } }
        assertTrue(IntArray(2).also(title::getLocationInWindow)[1] < IntArray(2).also(policy::getLocationInWindow)[1])
        assertTrue(allViews(page).none { it.isShown && (it is android.widget.CheckBox || (it as? android.widget.TextView)?.text?.toString() == "Done") })
        screenshot(activity.window.decorView, "xpass-policy-phone")
        // Back returns to the class
        page.findViewById<View>(R.id.btnBack).performClick()
        destination(activity, R.id.xpass_class_fragment)
    }

    /** A member's tap: a touch down and up on v, which a disabled view ignores. */
    private fun tap(v: View) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
        .forEach { v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, v.width / 2f, v.height / 2f, 0)) }
        .also { shadowOf(android.os.Looper.getMainLooper()).idle() }

    /** From a class screen at a studio with a waiver: Book, the booking alert, the waiver, the booking alert again, Confirm. */
    private fun bookWithWaiver(activity: MainActivity, klass: View) {
        klass.findViewById<View>(R.id.btnBook).performClick()
        destination(activity, R.id.xpass_booking_alert_fragment)
        idle { texts(screen(activity)).firstOrNull { it.startsWith("Book for ") && it.endsWith(" points") } }
        screenshot(activity.window.decorView, "xpass-booking-alert")
        activity.findViewById<View>(R.id.btnPrimary).performClick()
        destination(activity, R.id.xpass_content_fragment)
        waitForText(screen(activity), "I confirm I have no symptoms of illness.")
        // Unticked, the member's tap on Continue books nothing; ticked, it goes on
        tap(screen(activity).findViewById(R.id.btnPrimary))
        assertEquals(R.id.xpass_content_fragment, nav(activity).currentDestination?.id)
        activity.findViewById<View>(R.id.btnCheck).performClick()
        tap(screen(activity).findViewById(R.id.btnPrimary))
        idle { (currentFragment(activity) as? com.cyvator.xpass.screens.bookingalert.XpassBookingAlertFragment)?.view?.findViewById<View>(R.id.btnPrimary)?.takeIf { it.isShown } }.performClick()
        destination(activity, R.id.xpass_alert_fragment)
        waitForText(screen(activity), "Your booking is confirmed.")
        tapText(screen(activity), "Confirm booking")
        destination(activity, R.id.xpass_alert_fragment)
    }

    @Test
    fun bookingFullClassShowsServerError() {
        // A member signed in to xpass earlier opens a full class (from a list, by its id, as the app does)
        signIn()
        val token = webLogin("member@example.com", "password1")
        kotlinx.coroutines.runBlocking { xpassCache().setAccessToken(token) }
        val full = serverGet("api/xpass/schedule_entries?location_id=102", token).getJSONArray("schedule_entries").let { all ->
            (0 until all.length()).map { all.getJSONObject(it) }.first { it.getInt("free_spots") == 0 && it.optString("status") != "booked" }
        }
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        xpassTabs(activity)
        app.location.AppNavigator.navigate(currentFragment(activity)!!, R.id.xpass_class_fragment, full.getString("id"))
        destination(activity, R.id.xpass_class_fragment)
        val klass = screen(activity)
        waitForText(klass, full.getString("description"))
        bookWithWaiver(activity, klass)
        // The server's answer shows in the error alert, which offers to check the member's accounts
        waitForText(screen(activity), "This class is full")
        assertTrue(texts(screen(activity)).containsAll(listOf("Check account", "Report an issue")))
        screenshot(screen(activity), "xpass-class-full")
        assertTrue(bookedIds(token).none { it == full.getString("id") })
    }

    private fun serverGet(path: String, token: String) = JSONObject(
        (java.net.URL(AppHarness.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.bufferedReader().readText()
    )

    /** The ids of the classes the member holds xpass bookings for. */
    private fun bookedIds(token: String) = serverGet("api/xpass/bookings", token).getJSONArray("bookings")
        .let { all -> (0 until all.length()).map { all.getJSONObject(it).getJSONObject("schedule_entry").getString("id") } }

    private fun serverPost(path: String, token: String, body: JSONObject) {
        val c = java.net.URL(AppHarness.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /** The xpass login page: POST xpass/sessions, answering the user with its access token. */

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

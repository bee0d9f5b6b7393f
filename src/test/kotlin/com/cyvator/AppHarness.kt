/*
 * Gathers the steps the Robolectric job tests share, and the polling they all rest on. startServer
 * must run first: each test class calls it in @BeforeClass, and it also installs the key-store
 * provider before the app creates keys. Tests then sign in through the app's own component, launch
 * MainActivity and wait on conditions with waitFor, which drives the main looper while background
 * calls progress. The view helpers read the live view tree. classStartingIn edits the running
 * server's seeded classes through reflection, under the store's lock.
 */
package com.cyvator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.cyvator.api.entities.request.LoginRequest
import com.cyvator.core.CyvatorApplication
import com.myperformanceiq.yogasix.R
import app.ui.binding2.FragmentScheduleBinding
import com.google.gson.JsonObject
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.YearMonth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/**
 * What the job tests share: the stub server the app is pointed at (setting `server_url`), the key-store stand-in of the
 * test host, an online device, MainActivity started as the launcher starts it, and waiting on the main looper.
 */
object AppHarness {
    lateinit var server: StubServer
    private var port = 0

    fun startServer() {
        // the JVM's providers outlive Robolectric's sandboxes: register this sandbox's copy of the stand-in
        java.security.Security.removeProvider("AndroidKeyStore")
        java.security.Security.addProvider(AndroidKeyStoreStandIn())
        // one port for the whole test run: parts of the app keep the server url they were built with
        server = StubServer.start(port)
        port = java.net.URI(server.baseUrl()).port
        System.setProperty("server_url", server.baseUrl())
    }

    /**
     * Throws if startServer never ran, since server is lateinit.
     */
    fun stopServer() = server.stop()

    /** The device has an internet connection. */
    fun onlineDevice() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network gets a capability set holding NET_CAPABILITY_INTERNET, so a check of
        // its capabilities sees a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Signs a member in through the app's own AuthService (POST sessions), as the sign-in screen does. */
    fun signIn(email: String = "member@example.com", password: String = "password1", locationId: String = "101",
               locationName: String = "Sample Yoga Downtown") {
        // blockingGet holds the test thread until the login finishes and rethrows its error, so a
        // failed sign-in fails the test right here.
        CyvatorApplication.application().appComponent.authService
            .login(LoginRequest(locationId, locationName, email, password)).blockingGet()
    }

    /** The MainActivity screens started since a test cleared the list (a test class's earlier tests' are gone). */
    val started = mutableListOf<ActivityController<MainActivity>>()

    /** MainActivity started as the launcher starts it, online. */
    fun launchMain(): ActivityController<MainActivity> {
        onlineDevice()
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
    }

    /** Closes the screens a test started, so that no late answer redraws them while the next test sets up. */
    fun closeMain() {
        // Idling first runs the work already posted to the main looper; then each screen goes
        // through pause, stop and destroy in lifecycle order.
        started.forEach { shadowOf(Looper.getMainLooper()).idle(); it.pause().stop().destroy() }
        started.clear()
    }

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.main_container)

    /** Navigates from the current screen to [destination] and waits until its fragment is shown. */
    fun open(activity: MainActivity, destination: Int, args: Bundle? = null): Fragment {
        nav(activity).navigate(destination, args)
        // Both conditions are needed. navigate commits the fragment change later, so right after
        // it the primary fragment can still be the previous screen, or the new one without its
        // view.
        return waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == destination && it.view != null } }
    }

    /**
     * The nav host inside main_container marks the fragment it shows as the primary navigation
     * fragment of its child manager.
     */
    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Each round idles the main looper so posted results run, then evaluates block. A null result
     * means not yet; any other value ends the wait and is returned. The 50 ms real sleep lets
     * server calls on other threads progress, so the 20 000 ms default allows at most about 400
     * rounds before an AssertionError. A block that never returns null, such as { true }, just
     * idles once.
     */
    fun <T : Any> waitFor(timeoutMs: Long = 20_000, block: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Waits until the screen shows [text] somewhere. */
    fun waitForText(root: View, text: String): String =
        waitFor { texts(root).firstOrNull { it.contains(text) } }

    /**
     * The walk is depth-first in child order. A view that is not VISIBLE hides itself and all its
     * children, and blank texts are dropped. EditTexts and Buttons are TextViews, so typed text
     * and button labels are included.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The studio moves a class of tomorrow at [studio] (of [category], when given) to start in [minutes] and last
     * [length] minutes; returns its id. The start stays on the studio's today, at 23:59 at the latest, as a member's
     * class "in N minutes" of home and My schedule is today's.
     */
    fun classStartingIn(studio: String, minutes: Long, length: Long, category: String? = null): String {
        // These helpers read and write private StubServer fields by name; a field missing there
        // makes them throw NoSuchFieldException.
        fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        fun setField(o: Any, name: String, value: Any) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(o, value)
        val store = field(server, "store")!!
        // The store's monitor is held across the search and both writes, so code synchronized on
        // the same store sees start and end change together.
        return synchronized(store) {
            val tomorrow = Instant.now().plus(1, ChronoUnit.DAYS)
            // Picks the first class of the studio (and of the category when given) that starts
            // more than 24 hours from now; first throws when there is none.
            val entry = (field(store, "entries") as Map<*, *>).values.first {
                field(it!!, "locationId") == studio && (category == null || field(it, "categoryId") == category) &&
                    (field(it, "start") as Instant).isAfter(tomorrow)
            }!!
            val zone = ZoneId.of(((field(store, "studios") as Map<*, *>)[studio] as JsonObject).get("timezone").asString)
            val lastOfToday = LocalDate.now(zone).atTime(23, 59).atZone(zone).toInstant()
            // For example, 30 minutes at 10:07:42 gives a 10:37:00 start. 120 minutes at 22:30 in
            // the studio's zone would fall on the next day, so 23:59 of today is used instead.
            val start = minOf(Instant.now().plus(minutes, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.MINUTES), lastOfToday)
            setField(entry, "start", start)
            setField(entry, "end", start.plus(length, ChronoUnit.MINUTES))
            field(entry, "id") as String
        }
    }

    /**
     * Shows [day] in my schedule as a member reaches it: the calendar opens on this month, so a day of a later month is
     * reached by paging the calendar with its next-month arrow; then the day is tapped.
     */
    fun showDay(mySchedule: View, day: org.joda.time.LocalDate) {
        val binding = DataBindingUtil.getBinding<FragmentScheduleBinding>(mySchedule)!!
        // Joda's monthOfYear counts 1 to 12, as YearMonth.of expects.
        val month = YearMonth.of(day.year, day.monthOfYear)
        var shown = waitFor { binding.calendar.findFirstVisibleMonth()?.yearMonth }
        // Paging only goes forward, so a day in a month before the shown one is searched for on
        // the shown month. Each click waits until the first visible month is past the previous
        // one, so the next comparison sees the calendar after it has moved.
        while (shown < month) {
            binding.nextButton.performClick()
            val before = shown
            shown = waitFor { binding.calendar.findFirstVisibleMonth()?.yearMonth?.takeIf { it > before } }
        }
        // Finds the first visible TextView, depth-first, whose text is the day's number, such as
        // "7" for the seventh.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text?.toString() == day.dayOfMonth.toString() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var cell: View? = waitFor { find(binding.calendar) }
        // The number's own view may take no clicks, so the walk climbs to the nearest ancestor
        // with a click listener; if there is none, cell!! throws a NullPointerException.
        while (cell != null && !cell.hasOnClickListeners()) cell = cell.parent as? View
        cell!!.performClick()
    }

    fun screenshot(root: View, name: String) {
        println("Screen $name shows: " + texts(root).joinToString(" | "))
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out is drawn
        // into a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // The file goes under target/ relative to the working directory, replacing any earlier
        // picture of the same name. PNG is lossless, so the quality of 100 has no effect.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/*
 * Exercises the xpass tab from a member's first visit: onboarding, the hand-off to the browser
 * login and back through a deep link, the home list of nearby studios, the studio screen and the
 * class search. Unlike the card and purchase tests, this class keeps no xpass token. device only
 * resets the Custom Tabs shadow and the two static flags, so each test starts signed in to the app
 * but not to xpass. openXpassTab launches the activity and switches tabs; destination and
 * xpassTabs then poll until the navigator and views settle. serverGet reads the class-wide stub
 * server without a token.
 */
package com.cyvator.xpass

import android.content.Intent
import android.net.Uri
import android.view.View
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
import com.google.android.material.tabs.TabLayout
import com.myperformanceiq.yogasix.R
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The xpass tab: entry and onboarding, xpass sign-in through the login link, the studios near the member
 * and the studio screen, against the stub server's xpass part.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XpassEntryTest {

    @Before
    fun device() {
        // The test device has no Custom Tabs browser: binding fails and links open as plain VIEW intents.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // With this set, unbinding does not call onServiceDisconnected back; keptXpassSession uses
        // the same set-up.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        // A fresh process: the xpass screen's loaded flag and the navigator's session flag start cleared.
        com.cyvator.xpass.screens.xpass.XpassFragment.setLoaded(false)
        app.location.AppNavigator.publish(false)
    }

    /**
     * Returns the controller as well, since the login test must pause and resume the activity with
     * a new intent.
     */
    private fun openXpassTab(): Pair<ActivityController<MainActivity>, MainActivity> {
        signIn()
        val controller = launchMain()
        val activity = controller.get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        activity.setTab(R.id.xpass_graph)
        return controller to activity
    }

    /**
     * Polls until the current destination is id and returns its id.
     */
    private fun destination(activity: MainActivity, id: Int) = waitFor { nav(activity).currentDestination?.id?.takeIf { it == id } }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun newMemberSeesOnboardingAndSignsInThroughLoginLink() {
        val (controller, activity) = openXpassTab()
        destination(activity, R.id.xpass_onboarding_fragment)
        waitForText(activity.window.decorView, "Sign in")
        activity.findViewById<View>(R.id.btnLogin).performClick()
        // The shadow records the login as an ordinary started activity; the first one recorded is
        // the browser's VIEW intent, whose data is the login page.
        val browser = waitFor { shadowOf(activity).nextStartedActivity }
        assertTrue(browser.dataString!!.contains("auth/login"))
        // Onboarding closes onto the xpass tabs; the home tab lists the studios near the member
        destination(activity, R.id.xpass_fragment)
        waitForText(activity.window.decorView, "Sample Yoga Riverside")

        // The login page hands the app back an xpass/login link with the member's token
        val token = webLogin("member@example.com", "password1")
        // pause, newIntent and resume follow the lifecycle of a real return from the browser, so
        // the activity receives the link through onNewIntent.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yogasix://xpass/login?accessToken=$token"))).resume()
        destination(activity, R.id.xpass_choose_studio_fragment)
        // The view is read after the destination check, so the current fragment is the studio
        // chooser.
        val chooser = waitFor { currentFragment(activity)?.view }
        waitForText(chooser, "Sample Yoga Downtown")
        screenshot(activity.window.decorView, "xpass-choose-studio")
        // The signed-in xpass user was loaded with that token
        assertEquals(token, kotlinx.coroutines.runBlocking { xpassCache().getAccessToken() })
        // The studio's row shows one button, its worded Sign in (no blank button above it), which goes on to the studio's waiver
        val row = allViews(chooser).last { v -> texts(v).contains("Sample Yoga Downtown") && allViews(v).any { it is android.widget.Button } }
        // A width above zero drops buttons that are laid out but collapsed. uppercase lets the
        // label compare whatever case it is drawn in.
        val buttons = allViews(row).filter { it is android.widget.Button && it.isShown && it.width > 0 }
        assertEquals(listOf("SIGN IN"), buttons.map { (it as android.widget.Button).text.toString().uppercase() })
        buttons.single().performClick()
        destination(activity, R.id.xpass_waiver_fragment)
    }

    /** The xpass tabs; a first visit's onboarding is closed as the member would. */
    private fun xpassTabs(activity: MainActivity): TabLayout {
        // closed stops the close button from being clicked again on later polls while the
        // destination still reads onboarding.
        var closed = false
        return waitFor {
            if (!closed && nav(activity).currentDestination?.id == R.id.xpass_onboarding_fragment) {
                closed = activity.findViewById<View>(R.id.btnClose)?.performClick() == true
            }
            // Ready only when all four tabs exist and the navigator is on the xpass screen.
            activity.findViewById<TabLayout>(R.id.tabs_layout)?.takeIf { it.tabCount == 4 && nav(activity).currentDestination?.id == R.id.xpass_fragment }
        }
    }

    @Test
    fun homeTabListsNearbyStudiosAndOpensStudioScreen() {
        val (_, activity) = openXpassTab()
        xpassTabs(activity)
        val root = activity.window.decorView
        waitForText(root, "Sample Yoga Riverside")
        screenshot(root, "xpass-home")
        // "View" on the Riverside studio's row
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHome)
        // The recycler binds rows after layout, so the row is polled for. A match names Riverside
        // and has a View label somewhere inside it.
        val row = waitFor { allViews(rows).lastOrNull { v -> texts(v).contains("Sample Yoga Riverside") && allViews(v).any { (it as? android.widget.TextView)?.text == "View" } } }
        allViews(row).first { (it as? android.widget.TextView)?.text == "View" }.performClick()
        destination(activity, R.id.xpass_studio_fragment)
        val studio = waitFor { currentFragment(activity)?.view }
        waitForText(studio, "Sample Yoga Riverside")
        // The studio's address and its upcoming classes from the server
        waitForText(studio, "Tustin")
        waitForText(studio, "Yoga Flow")
        screenshot(activity.window.decorView, "xpass-studio")
    }

    @Test
    fun searchTabListsClassesFromServer() {
        val (_, activity) = openXpassTab()
        xpassTabs(activity).getTabAt(1)!!.select()
        val search = waitFor {
            // the pager scrolls to the tab over animation frames
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            // currentFragment here is the xpass screen; its child manager holds the pager's pages,
            // and only the resumed search page counts.
            currentFragment(activity)!!.childFragmentManager.fragments
                .firstOrNull { it is com.cyvator.xpass.screens.search.XpassSearchFragment && it.isResumed }?.view
        }
        search.findViewById<View>(R.id.btnClasses).performClick()
        // The classes near the member for the day shown, each with its studio and price in points, as the server holds
        // them (which ones the day holds depends on the hour the test runs: none once today's last class hour is past)
        val classes = serverGet("api/xpass/schedule_entries").getJSONArray("schedule_entries")
        val shown = waitFor {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            val seen = texts(search)
            (0 until classes.length()).map { classes.getJSONObject(it) }.firstOrNull {
                seen.contains(it.getJSONObject("instructor").getString("name") + " • " + it.getJSONObject("location").getString("name"))
            } ?: JSONObject().takeIf { "No classes found" in seen }
        }
        if (!shown.has("title")) {
            // An empty day: the server holds no class left today from the hour the search starts at
            val today = serverGet("api/xpass/schedule_entries?date=${java.time.LocalDate.now()}").getJSONArray("schedule_entries")
            // Passes only if none of today's classes start at or after startHour in the device's
            // zone. Each UTC instant is converted to local time before its hour is compared, so an
            // entry starting at 23:30 local time has hour 23.
            assertTrue((0 until today.length()).none { java.time.Instant.parse(today.getJSONObject(it).getString("starts_at"))
                .atZone(java.time.ZoneId.systemDefault()).hour >= xpass.request.XpassSearchRequestModel.startHour })
            return
        }
        // Both the title and the price must show; for example, 4 xpass_credits reads as 4 points.
        assertTrue(texts(search).containsAll(listOf(shown.getString("title"), "${shown.getInt("xpass_credits")} points")))
        screenshot(activity.window.decorView, "xpass-search")
    }

    /**
     * An unauthenticated read: the schedule endpoints are queried without a token.
     */
    private fun serverGet(path: String) = JSONObject(java.net.URL(AppHarness.server.baseUrl() + path).readText())

    /** The xpass login page: POST xpass/sessions, answering the user with its access token. */

    companion object {
        // One server for the whole class; these tests never restart it.
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

package com.cyvator.xpass

import android.view.View
import android.widget.TextView
import app.accounts.AccountsMode
import app.location.AppNavigator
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
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.screens.alert.XpassAlertFragment
import com.google.android.material.tabs.TabLayout
import com.myperformanceiq.yogasix.R
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Xpass accounts, email verification, settings and the test utility for a member whose xpass session the
 * app kept, against the stub server's xpass part.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XpassAccountsTest {

    private lateinit var token: String

    @Before
    fun device() {
        token = keptXpassSession()
    }

    private fun openXpassTab(): MainActivity {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        activity.setTab(R.id.xpass_graph)
        destination(activity, R.id.xpass_fragment)
        return activity
    }

    /** The xpass tabs once the member's xpass user is loaded. */
    private fun openXpassHome(): MainActivity {
        val activity = openXpassTab()
        waitFor { activity.findViewById<TabLayout>(R.id.tabs_layout)?.takeIf { it.tabCount == 4 && AppNavigator.isSignedIn() } }
        return activity
    }

    private fun destination(activity: MainActivity, id: Int) = waitFor { nav(activity).currentDestination?.id?.takeIf { it == id } }

    private fun screen(activity: MainActivity) = waitFor { currentFragment(activity)?.view }

    /** The alert dialog over the current screen. */
    private fun alert(activity: MainActivity): View {
        destination(activity, R.id.xpass_alert_fragment)
        return waitFor { alertFragment(activity)?.view?.takeIf { it.isShown } }
    }

    // The accounts screen opens the code screen for the member's email
    private fun openCodeScreen(activity: MainActivity): View {
        AppNavigator.navigate(currentFragment(activity)!!, R.id.email_fragment,
            com.cyvator.xpass.models.params.XpassEmailParamsModel(app.model.EmailFlowStep.VERIFY, "member@example.com"))
        destination(activity, R.id.email_fragment)
        return screen(activity)
    }

    private fun alertFragment(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_container)
        ?.childFragmentManager?.fragments?.filterIsInstance<XpassAlertFragment>()?.lastOrNull()

    /** The screen's current xpass screen opens the accounts screen with params, as the app's screens do. */
    private fun openAccounts(activity: MainActivity, params: XpassAccountsParamsModel): View {
        AppNavigator.navigate(currentFragment(activity)!!, R.id.xpass_accounts_fragment, params)
        destination(activity, R.id.xpass_accounts_fragment)
        return screen(activity)
    }

    /** The member's studio accounts as the server's account lookup gives them (the app's parser). */
    private fun lookedUpAccounts() = app.json.responses.XpassAccountLookupResponseModel.parse(
        serverCall("POST", "api/xpass/user_lookups", JSONObject().put("email", "member@example.com")).toString()).accounts

    @Test
    fun verifiesEmailWithTheCodeAndReachesTheAccountsToClaim() {
        val activity = openXpassHome()
        // The booking alert opens the accounts screen in MATCH mode with the looked-up accounts
        val accounts = openAccounts(activity, XpassAccountsParamsModel(AccountsMode.MATCH, lookedUpAccounts(), "member@example.com"))
        waitForText(accounts, "Match your accounts")
        accounts.findViewById<View>(R.id.btnPrimary).performClick()

        // The server emails a code; the "Email sent" alert leads on to the code screen
        var sent = alert(activity)
        waitForText(sent, "Email sent")
        val code = serverCode()
        sent.findViewById<View>(R.id.btnPrimary).performClick()
        destination(activity, R.id.email_fragment)
        val email = screen(activity)
        waitForText(email, "Verify your email")
        email.findViewById<com.cyvator.xpass.views.input.XpassInputView>(R.id.ivEmail).text = code
        waitFor { email.findViewById<View>(R.id.btnSecond).takeIf { it.isEnabled } }.performClick()

        val verified = alert(activity)
        waitForText(verified, "Email verified")
        // Continue only: the alert's second button has no text and is hidden
        assertEquals(listOf("Email verified", "Your email is verified.", "Continue"), texts(verified))
        screenshot(verified.rootView, "xpass-email-verified")
        verified.findViewById<View>(R.id.btnPrimary).performClick()
        // Continue looks the member's accounts up and offers them to claim
        val claim = waitFor { screen(activity).takeIf { nav(activity).currentDestination?.id == R.id.xpass_accounts_fragment && texts(it).contains("Claim your accounts") } }
        waitForText(claim, "Sample Yoga Downtown")
        assertTrue(serverCall("GET", "api/xpass/users").getJSONObject("user").getBoolean("email_verified"))
    }

    @Test
    fun wrongEmailCodeShowsTheServersMessageAndBackLeavesTheCodeScreen() {
        val activity = openXpassHome()
        val email = openCodeScreen(activity)
        email.findViewById<com.cyvator.xpass.views.input.XpassInputView>(R.id.ivEmail).text = "000000"
        waitFor { email.findViewById<View>(R.id.btnSecond).takeIf { it.isEnabled } }.performClick()

        val error = alert(activity)
        waitForText(error, "The verification code is not valid")
        assertTrue(texts(error).containsAll(listOf("Back", "Report an issue")))
        // Back on this alert acts as its "Back" button: the code screen closes too
        val dialog = alertFragment(activity)!!.requireDialog()
        dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        destination(activity, R.id.xpass_fragment)
        assertEquals(false, serverCall("GET", "api/xpass/users").getJSONObject("user").getBoolean("email_verified"))
    }

    @Test
    fun codeScreensBackTextAsksBeforeTheProgressIsLost() {
        val activity = openXpassHome()
        openCodeScreen(activity).findViewById<View>(R.id.btnThird).performClick()
        // The "Back" text warns first; "Cancel anyway" then leaves the code screen
        val warning = alert(activity)
        waitForText(warning, "Your progress will be lost.")
        warning.findViewById<View>(R.id.btnSecondary).performClick()
        destination(activity, R.id.xpass_fragment)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun claimsTheChosenStudioAccount() {
        val activity = openXpassHome()
        // The email screen opens the accounts screen in CLAIM mode with the lookup's accounts
        val accounts = openAccounts(activity, XpassAccountsParamsModel(AccountsMode.CLAIM, lookedUpAccounts(), "member@example.com"))
        waitForText(accounts, "Claim your accounts")
        val list = accounts.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAccounts)
        fun row() = waitFor { allViews(list).firstOrNull { it.parent == list && it.findViewById<TextView>(R.id.tvTitle)?.text == "Sample Yoga Downtown" } }
        val claim = shownText(accounts, "Claim accounts")
        assertFalse(claim.isEnabled)
        // The row's Select button, on screen with its word, ticks the row and turns Claim accounts on
        shownText(row(), "Select").performClick()
        waitFor { row().findViewById<android.widget.CheckBox>(R.id.cbCheck).takeIf { it.isChecked } }
        screenshot(accounts.rootView, "xpass-accounts-selected")
        waitFor { claim.takeIf { it.isEnabled } }.performClick()

        val done = alert(activity)
        waitForText(done, "1 account claimed")
        screenshot(done.rootView, "xpass-accounts-claimed")
        val claimed = serverCall("GET", "api/xpass/user_claims").getJSONArray("claimed_users")
        assertEquals(1, claimed.length())
        assertEquals("101", claimed.getJSONObject(0).getString("location_id"))
        done.findViewById<View>(R.id.btnPrimary).performClick()
        destination(activity, R.id.xpass_fragment)
    }

    @Test
    fun settingsTabShowsTheMemberAndOpensTheirSchedule() {
        val activity = openXpassHome()
        activity.findViewById<TabLayout>(R.id.tabs_layout).getTabAt(3)!!.select()
        val settings = waitFor {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            activity.findViewById<View>(R.id.rvSettings)?.takeIf { it.isShown }?.rootView
        }
        waitForText(settings, "member@example.com")
        val user = serverCall("GET", "api/xpass/users").getJSONObject("user")
        waitForText(settings, user.getString("first_name"))
        screenshot(activity.window.decorView, "xpass-settings")
        val row = waitFor { allViews(settings.findViewById(R.id.rvSettings)).lastOrNull { it.isClickable && texts(it).contains("Schedule") } }
        row.performClick()
        destination(activity, R.id.xpass_schedule_fragment)
    }

    @Test
    fun testUtilityOpensFromTheXpassTabAndShowsAnAlert() {
        val activity = openXpassTab()
        // The xpass tab's test button (shown only while the tab loads) opens the test utility so
        AppNavigator.navigate(currentFragment(activity)!!, R.id.xpass_test_utility_fragment)
        destination(activity, R.id.xpass_test_utility_fragment)
        val utility = screen(activity)
        utility.findViewById<View>(R.id.btnShowAlert).performClick()
        val shown = alert(activity)
        waitForText(shown, "Lorem ipsum")
        assertEquals(listOf("Primary", "Secondary"), texts(shown).filter { it == "Primary" || it == "Secondary" })
        screenshot(shown.rootView, "xpass-test-utility-alert")
        // Back acts as the secondary button: the alert closes onto the test utility
        val dialog = alertFragment(activity)!!.requireDialog()
        dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        destination(activity, R.id.xpass_test_utility_fragment)
        // Its Intro button opens the xpass intro, and its Phone button the phone screen with the utility's number
        screen(activity).findViewById<View>(R.id.btnShowIntro).performClick()
        destination(activity, R.id.xpass_intro_fragment)
        activity.onBackPressedDispatcher.onBackPressed()
        destination(activity, R.id.xpass_test_utility_fragment)
        screen(activity).findViewById<View>(R.id.btnShowPhone).performClick()
        destination(activity, R.id.phone_fragment)
        waitFor { (currentFragment(activity) as? com.cyvator.referral.phone.PhoneFragment)?.view }
        screenshot(activity.window.decorView, "xpass-test-utility-phone")
    }

    /** The view showing text, drawn within the screen as a member sees it. */
    private fun shownText(root: View, text: String): View = waitFor {
        allViews(root).firstOrNull { (it as? TextView)?.text?.toString() == text && it.getGlobalVisibleRect(android.graphics.Rect()) && it.width > 0 }
    }

    /** The code the server emailed the member (its store, as the member's inbox). */
    private fun serverCode(): String {
        val store = AppHarness.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(AppHarness.server)
        val user = store.javaClass.getDeclaredMethod("userByEmail", String::class.java).apply { isAccessible = true }.invoke(store, "member@example.com")
        return user.javaClass.getDeclaredField("emailCode").apply { isAccessible = true }.get(user) as String
    }

    private fun serverCall(method: String, path: String, body: JSONObject? = null): JSONObject {
        val c = java.net.URL(AppHarness.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** The xpass login page: POST xpass/sessions, answering the user with its access token. */

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

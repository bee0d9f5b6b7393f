/*
 * Drives the account area of a signed-in MainActivity through its views, as a member would. The
 * helpers find labels in the view tree, tap their clickable ancestors, type into boxes and pick
 * from drop-down lists. Every test starts from accountScreen and, after its taps, checks the
 * outcome in one of three places: on the server through a separate HTTP session, in the app's
 * repositories, or on screen. Each step polls through AppHarness.waitFor, so it waits for network
 * answers rather than for a fixed time.
 */
package com.cyvator.account

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.open
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.auth.NavigationParams
import app.notifications.core.ReminderType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.myperformanceiq.yogasix.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowListPopupWindow

/** The account area's jobs, each reached from MainActivity the way the member reaches it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    @Before
    fun noChromeOnDevice() {
        // No custom-tabs browser is installed on the test device, so links fall back to a plain intent.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /** Signed in, on the account screen (opened by its destination id, as home's profile action does). */
    private fun accountScreen(email: String = "member@example.com", password: String = "password1"): Pair<MainActivity, View> {
        // Signing in before launch gives MainActivity a session from its very first screen.
        signIn(email, password)
        val activity = launchMain().get()
        // Waits until the splash has routed on, so the account screen opens on top of wherever it
        // routed.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        val root = open(activity, R.id.account_detail_fragment).requireView()
        // This row label appears once the account screen has its content.
        waitForText(root, "Personal details")
        return activity to root
    }

    /**
     * Lists the whole tree in pre-order, each ViewGroup before its children. Unlike texts, it
     * keeps hidden views, so callers check isShown themselves.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** Taps the shown view with [text] (or its clickable parent), as the member does. */
    private fun tap(root: View, text: String) {
        // Climbs from the view through its parents to the first one with a click listener, giving
        // null when none has one.
        fun clickable(view: View?): View? = view?.takeIf { it.hasOnClickListeners() } ?: (view?.parent as? View)?.let(::clickable)
        // Only a shown TextView whose whole text equals text matches, and the wait lasts until
        // such a view with a clickable ancestor exists.
        waitFor { views(root).filter { it is TextView && it.isShown && it.text.toString() == text }.firstNotNullOfOrNull(::clickable) }
            .performClick()
        // This block is never null, so it returns after one looper idle that runs what the click
        // posted.
        waitFor { true }
    }

    /**
     * Needs both the destination id and the fragment's view, since the fragment shown can lag
     * behind the controller's destination.
     */
    private fun screen(activity: MainActivity, id: Int): View =
        waitFor { AppHarness.currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == id }?.view }

    /** What the stub server holds for the member: GET [path] with a fresh session of its own. */
    private fun serverGet(path: String, email: String, password: String): JsonObject {
        // The check logs in with a session of its own, leaving the app's session untouched.
        val login = http("POST", "sessions", null, """{"email":"$email","password":"$password"}""")
        val token = login.getAsJsonObject("user").get("access_token").asString
        return http("GET", path, token, null)
    }

    private fun http(method: String, path: String, token: String?, body: String?): JsonObject {
        // trimEnd('/') keeps exactly one slash before api/, whether or not the base url ends in
        // one.
        val c = URL(AppHarness.server.baseUrl().trimEnd('/') + "/api/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // getInputStream throws for an error status, so from 400 up the error body is read
        // instead; either way the body must parse as a JSON object.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    @Test
    fun memberWithoutCardAddsOneInBillingDetails() {
        val (activity, account) = accountScreen("newbie@example.com", "password2")
        tap(account, "Billing details")
        val billing = screen(activity, R.id.billing_detail_fragment)
        waitForText(billing, "Add a card") // the server answers 404: no card on file
        // No bank account on file either: the bank row offers to add one.
        waitFor { views(billing).firstOrNull { it is android.widget.Button && it.isShown && it.text.toString() == "Add bank account" } }
        screenshot(activity.window.decorView, "account-billing")
        waitFor { billing.findViewById<View>(R.id.add_payment_button)?.takeIf { it.isShown } }.performClick()
        val form = screen(activity, R.id.update_billing_details_fragment)
        // Indexes follow the boxes' order in the view tree. The values typed are, in order, card
        // number, expiry, security code, postal code and country.
        val fields = views(form).filterIsInstance<EditText>()
        fields[0].setText("4111 1111 1111 1111")
        fields[1].setText("12/30")
        fields[2].setText("123")
        fields[3].setText("92614")
        fields[4].setText("USA") // the country the member picks from the list
        screenshot(activity.window.decorView, "account-card-form")
        tap(form, "Update card")
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.billing_detail_fragment } }
        // The server's first payment source must show the card's last four digits.
        val source = serverGet("v2/payment_sources", "newbie@example.com", "password2").getAsJsonArray("payment_sources")[0].asJsonObject
        assertEquals("1111", source.get("cc_last4").asString)
        waitForText(screen(activity, R.id.billing_detail_fragment), "1111")
        // The card form, opened again, shows the card's expiry as the member typed it.
        screen(activity, R.id.billing_detail_fragment).findViewById<View>(R.id.add_payment_button).performClick()
        waitFor { views(screen(activity, R.id.update_billing_details_fragment)).firstOrNull { it is EditText && it.text.toString() == "12/30" } }
    }

    /** The text box under the label [label], as the member finds it. */
    private fun box(form: View, label: String): EditText = waitFor {
        // Finds the first group in pre-order with a direct TextView child reading label, then the
        // first EditText anywhere inside that group.
        views(form).filterIsInstance<ViewGroup>().firstOrNull { b -> (0 until b.childCount).any { (b.getChildAt(it) as? TextView)?.text?.toString() == label } }
            ?.let { views(it).filterIsInstance<EditText>().firstOrNull() }
    }

    /** Taps [box] as the member does (a touch, down and up) and picks [item] from the list that opens. */
    private fun pick(box: View, item: String) {
        // DOWN and UP share one time and the box's centre, forming a single tap. They are
        // dispatched as touches rather than performClick, so the box handles them as it does a
        // finger.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            box.dispatchTouchEvent(MotionEvent.obtain(now, now, action, box.width / 2f, box.height / 2f, 0))
        }
        // Only a showing popup anchored at this very box counts, so a list left open by an earlier
        // box is not used.
        val list = waitFor { ShadowListPopupWindow.getLatestListPopupWindow()?.takeIf { it.isShowing && it.anchorView === box }?.listView }
        val row = waitFor { views(list).firstOrNull { it is TextView && it.isShown && it.text.toString() == item } }
        // performItemClick with the row's position and id calls the list's item listener, as a tap
        // on that row does.
        list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)))
        waitFor { true }
    }

    @Test
    fun memberAddsABankAccountInBillingDetails() {
        val (activity, account) = accountScreen()
        tap(account, "Billing details")
        tap(screen(activity, R.id.billing_detail_fragment), "Add bank account")
        val form = screen(activity, R.id.update_banking_details_fragment)
        box(form, "First name").setText("Alex")
        box(form, "Last name").setText("Member")
        box(form, "Routing number").setText("021000021")
        box(form, "Account number").setText("000123456789")
        box(form, "Confirm account number").setText("000123456789")
        val lists = views(form).filterIsInstance<android.widget.AutoCompleteTextView>()
        pick(lists[0], "Personal savings") // the account type box, then the country box; each list reads names
        pick(lists[1], "Canada")
        // The account type box now shows the picked name.
        assertEquals("Personal savings", lists[0].text.toString())
        screenshot(activity.window.decorView, "account-bank-form")
        // Waits until Save is enabled, since tap looks only at text and click listeners.
        waitFor { views(form).firstOrNull { it is TextView && it.text.toString() == "Save" && it.isEnabled } }
        tap(form, "Save")
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.billing_detail_fragment } }
        // Read from the server with the default member's own session.
        val source = serverGet("v2/payment_sources", "member@example.com", "password1").getAsJsonArray("payment_sources")[0].asJsonObject
        assertEquals("6789", source.get("bank_account_number_last4").asString)
        assertEquals("ps", source.get("bank_account_type").asString) // the savings code the app reads back
        assertEquals("CA", source.get("country_code").asString)
        val billing = screen(activity, R.id.billing_detail_fragment)
        waitForText(billing, "6789") // the bank row shows the account on file, to edit
        waitForText(billing, "Edit bank account")
        screenshot(activity.window.decorView, "account-bank-saved")
        // The form, opened again to edit the account, shows each saved value in its own box.
        tap(billing, "Edit bank account")
        val edit = screen(activity, R.id.update_banking_details_fragment)
        // The edit form fills in after it appears, so the wait is on a saved value rather than on
        // the screen.
        waitFor { box(edit, "Last name").takeIf { it.text.toString() == "Member" } }
        assertEquals("6789", box(edit, "Account number").text.toString())
        val type = waitFor { views(edit).filterIsInstance<android.widget.AutoCompleteTextView>()[0].takeIf { it.text.toString() == "Personal savings" } }
        pick(type, "Personal checking") // the filled box still lists every type
    }

    @Test
    fun memberRenamesThemselfInPersonalDetails() {
        val (activity, account) = accountScreen()
        tap(account, "Personal details")
        val form = screen(activity, R.id.edit_profile_fragment)
        // Waits until the profile's first name has loaded into a box.
        val firstName = waitFor { views(form).filterIsInstance<EditText>().firstOrNull { it.text.toString() == "Alex" } }
        firstName.setText("Alexandra")
        waitFor { views(form).filterIsInstance<EditText>().firstOrNull { it.text.toString() == "Member" } }.setText("Members") // the last name shows, and is changed too
        // A date of birth picked on the date picker shows in the form.
        tap(form, "Edit")
        // The date picker is a fragment tagged date_picker in the current screen's child fragment
        // manager.
        val picker = waitFor { AppHarness.currentFragment(activity)?.childFragmentManager?.findFragmentByTag("date_picker")?.view }
        // DatePicker months count from 0, so 2 is the third month.
        views(picker).filterIsInstance<android.widget.DatePicker>().first().updateDate(1990, 2, 3)
        tap(picker, "OK")
        waitFor { views(form).firstOrNull { it is EditText && it.text.toString() == "03/03/1990" } }
        // The change enables Save for the member to tap.
        waitFor { views(form).firstOrNull { it is TextView && it.text.toString() == "Save" && it.isEnabled } }
        tap(form, "Save")
        // Polls the server until both names are saved.
        waitFor { serverGet("user_profiles", "member@example.com", "password1").getAsJsonObject("user_profile")
            .takeIf { it.get("first_name").asString == "Alexandra" && it.get("last_name").asString == "Members" } }
        screenshot(activity.window.decorView, "account-profile-saved")
    }

    @Test
    fun memberLogsOutFromAccountAndLocalDataIsWiped() {
        val (activity, account) = accountScreen()
        screenshot(activity.window.decorView, "account")
        tap(account, "Log out")
        // The log-out sheet is a LogoutFragment among the nav host's child fragments, and the
        // second tap on Log out happens inside it.
        val sheet = waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager
            .fragments.filterIsInstance<LogoutFragment>().firstOrNull()?.view }
        tap(sheet, "Log out")
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.email_check_fragment } }
        val auth = CyvatorApplication.application().appComponent.authService
        // Both checks read the app's auth service: there must be no session object and no active
        // session.
        assertNull(auth.getSession())
        assertFalse(auth.isSessionActive())
    }

    /** The switch on the settings row labelled [label]. */
    private fun switchOf(root: View, label: String): CompoundButton = waitFor {
        // Only direct children count: the row is the first group with a TextView child reading
        // label, and the switch must be a direct child of that row.
        views(root).filterIsInstance<ViewGroup>().firstOrNull { row -> (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text?.toString() == label } }
            ?.let { row -> (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<CompoundButton>().firstOrNull() }
    }

    @Test
    fun memberTurnsOffRemindersInNotificationSettings() {
        val (activity, account) = accountScreen()
        tap(account, "Notifications")
        val settings = screen(activity, R.id.notification_setting_fragment)
        // The waitlist confirmation setting lives on the server, the class reminders on the device.
        switchOf(settings, "Booking confirmation").apply { assertTrue(isChecked) }.performClick()
        // Polls until booked_off_waitlist_notifications in the server's profile turns false after
        // the Booking confirmation switch is clicked.
        waitFor { serverGet("user_profiles", "member@example.com", "password1").getAsJsonObject("user_profile")
            .get("booked_off_waitlist_notifications").asBoolean.takeIf { !it } }
        switchOf(settings, "Reminder one hour before class").apply { assertTrue(isChecked) }.performClick()
        screenshot(activity.window.decorView, "account-notifications")
        val users = CyvatorApplication.application().appComponent.userRepository
        // This reminder is read on the device through userRepository, not on the server.
        waitFor { users.isNotificationEnabled(ReminderType.BOOKING_REMINDER_1_HOUR).takeIf { !it } }
        // The switch must still be off once the server has answered.
        waitFor { switchOf(settings, "Booking confirmation").takeIf { !it.isChecked } }
    }

    @Test
    fun memberTurnsOffAReminderByTappingItsRow() {
        val (activity, account) = accountScreen()
        tap(account, "Notifications")
        val settings = screen(activity, R.id.notification_setting_fragment)
        // This reminder starts out on for this member.
        assertTrue(switchOf(settings, "Reminder one hour before class").isChecked)
        // A tap on the row's words, not on its switch, turns the reminder off.
        tap(settings, "Reminder one hour before class")
        val users = CyvatorApplication.application().appComponent.userRepository
        waitFor { users.isNotificationEnabled(ReminderType.BOOKING_REMINDER_1_HOUR).takeIf { !it } }
        waitFor { switchOf(settings, "Reminder one hour before class").takeIf { !it.isChecked } }
    }

    @Test
    fun memberRemovesAFavouriteStudio() {
        val (activity, account) = accountScreen()
        tap(account, "Manage favorites")
        val favourites = screen(activity, R.id.manage_favorites_fragment)
        waitForText(favourites, "Studios")
        // The studio's row is the first group with a direct TextView child reading the studio's
        // name.
        val row = waitFor { views(favourites).filterIsInstance<ViewGroup>().firstOrNull { r -> (0 until r.childCount).any { (r.getChildAt(it) as? TextView)?.text?.toString() == "Sample Yoga Downtown" } } }
        screenshot(activity.window.decorView, "account-favorites")
        (0 until row.childCount).map { row.getChildAt(it) }.first { it.hasOnClickListeners() }.performClick()
        // The row goes only once the server has confirmed the removal (DELETE favorite_locations/101).
        waitFor { views(favourites).none { it is TextView && it.isShown && it.text.toString() == "Sample Yoga Downtown" }.takeIf { it } }
    }

    /**
     * Returns the view of the last DialogFragment among the nav host's child fragments, which is
     * the dialog added most recently.
     */
    private fun sheet(activity: MainActivity): View = waitFor {
        activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments
            .lastOrNull { it is androidx.fragment.app.DialogFragment }?.view }

    @Test
    fun memberSwitchesToAnotherOfTheirStudios() {
        val (activity, account) = accountScreen()
        // The account header shows the member's full name, and tapping it opens the switch sheet.
        val name = CyvatorApplication.application().appComponent.authService.getSession()!!.fullName
        tap(account, name!!)
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.account_switch_fragment } }
        val sheet = sheet(activity)
        waitForText(sheet, "Sample Yoga Riverside") // the member's other studios, from the server
        // tap searches only within this row, so it finds that studio's Sign in and not another
        // row's.
        val row = views(sheet).filterIsInstance<ViewGroup>().first { r -> (0 until r.childCount).any { (r.getChildAt(it) as? TextView)?.text?.toString() == "Sample Yoga Riverside" } }
        screenshot(sheet, "account-switch")
        tap(row, "Sign in")
        // No password is saved for that studio, so the member goes on to sign in there.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.email_check_fragment } }
        // The chosen studio reaches the email check screen inside its nav_params argument.
        val args = nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals("102", (args.get("nav_params") as NavigationParams).studio!!.id)
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

/*
 * Checks buying xpass points through the app against the stub server. It covers choosing a plan,
 * agreeing to terms and paying, the buy-credits suggestion, billing details, promo codes,
 * cancelling a membership, scrolling to an add-on, and the on-device expiry check. Each test
 * starts from keptXpassSession, which gives a fresh seeded server and a stored token;
 * openXpassHome then launches the app onto the xpass home. screen locates screens by destination
 * and planAction finds plan rows. credits, serverGet and serverPost read outcomes straight from
 * the server with the token, and balances are recorded before each purchase so the change can be
 * compared.
 */
package com.cyvator.xpass

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import com.myperformanceiq.yogasix.R
import org.json.JSONObject
import org.junit.After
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
 * Xpass plans, purchase, cards and promo codes for a member whose xpass session the app kept, against the
 * stub server's xpass part.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the plans run past its foot
class XpassPurchaseTest {

    /**
     * Bearer token for every direct server call in this class; it is set in device.
     */
    private lateinit var token: String

    @Before
    fun device() {
        token = keptXpassSession()
    }

    @After
    fun signOutOfXpass() = endXpassSession()

    /** The xpass tab, loaded with the member's xpass user; the home tab shows the member's points. */
    private fun openXpassHome(): MainActivity {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        activity.setTab(R.id.xpass_graph)
        destination(activity, R.id.xpass_fragment)
        // Waits for the points line built from the server's balance, so the home has loaded the
        // xpass user.
        waitForText(activity.window.decorView, "${credits()} points")
        return activity
    }

    private fun destination(activity: MainActivity, id: Int) = waitFor { nav(activity).currentDestination?.id?.takeIf { it == id } }

    /** The view of destination id's screen (or dialog), once its fragment has taken over. */
    private fun screen(activity: MainActivity, id: Int): View = waitFor {
        val d = nav(activity).currentDestination?.takeIf { it.id == id } ?: return@waitFor null
        val className = (d as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className
            ?: (d as androidx.navigation.fragment.DialogFragmentNavigator.Destination).className
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager
        (host.fragments + listOfNotNull(currentFragment(activity))).lastOrNull { it.javaClass.name == className && it.isResumed }?.view
    }

    /** The "Buy" (or "Cancel") button on the row of the plan named name. */
    private fun planAction(root: View, name: String): View = waitFor {
        // Searches only inside recycler views, matching a row by its plan_title text and returning
        // its plan_action. null keeps waitFor polling until the rows bind.
        allViews(root).filterIsInstance<RecyclerView>().flatMap { allViews(it) }
            .firstOrNull { v -> v.findViewById<TextView>(R.id.plan_title)?.text == name }?.findViewById<View>(R.id.plan_action)
    }

    @Test
    fun seesPlansAndBuysOneThenHomeShowsThePoints() {
        val activity = openXpassHome()
        // Read before buying: XPASS 20 adds 20 points, so afterwards the balance must be before +
        // 20.
        val before = credits()
        activity.findViewById<View>(R.id.btnBuy).performClick()
        val plans = screen(activity, R.id.xpass_plans_fragment)
        // Without a membership the member is offered the memberships; add-on packages come with one
        waitForText(plans, "Pay as you go")
        screenshot(activity.window.decorView, "xpass-plans")
        planAction(plans, "XPASS 20").performClick()
        val purchase = screen(activity, R.id.xpass_purchase_fragment)
        waitForText(purchase, "XPASS 20 - \$49.00")
        screenshot(activity.window.decorView, "xpass-purchase")
        buy(purchase)
        val done = screen(activity, R.id.xpass_alert_fragment)
        waitForText(done, "Your payment has been successfully processed")
        // The balance is checked on the server as soon as the alert shows, before leaving the
        // screen.
        assertEquals(before + 20, credits())
        // Continue closes the purchase; back from the plans, the home tab shows the new points
        done.findViewById<View>(R.id.btnPrimary).performClick()
        // Back from the plans returns to home, whose points line must then show the new total.
        screen(activity, R.id.xpass_plans_fragment).findViewById<View>(R.id.btnBack).performClick()
        destination(activity, R.id.xpass_fragment)
        waitForText(activity.window.decorView, "${before + 20} points")
        screenshot(activity.window.decorView, "xpass-home-after-purchase")
    }

    @Test
    fun buyCreditsSuggestionLeadsToPurchase() {
        val activity = openXpassHome()
        val before = credits()
        // The booking alert opens the suggestion when the member lacks the class's points
        AppHarness.open(activity, R.id.fragment_xpass_buy_credits_suggestion_alert)
        val alert = screen(activity, R.id.fragment_xpass_buy_credits_suggestion_alert)
        waitForText(alert, "XPASS 20")
        screenshot(activity.window.decorView, "xpass-buy-credits-alert")
        planAction(alert, "XPASS 20").performClick()
        val purchase = screen(activity, R.id.xpass_purchase_fragment)
        // $53.04 is the $49.00 plan with tax added, a ratio of about 1.0824.
        waitForText(purchase, "\$53.04")
        buy(purchase)
        destination(activity, R.id.xpass_alert_fragment)
        // Only the server balance is checked here; the alert's text is covered by the first test.
        assertEquals(before + 20, credits())
    }

    @Test
    fun billingDetailsShowTheMembersCard() {
        val activity = openXpassHome()
        // Index 3 is the settings tab, where Billing details is listed.
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs_layout).getTabAt(3)!!.select()
        // The settings page appears after the pager settles, so each poll advances the main looper
        // 500 ms before searching.
        val row = waitFor {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            allViews(activity.window.decorView).lastOrNull { it.isClickable && texts(it).contains("Billing details") }
        }
        row.performClick()
        val cards = screen(activity, R.id.xpass_cards_fragment)
        waitForText(cards, "•••• 4242")
        waitForText(cards, "Visa card")
        waitForText(cards, "Edit billing details")
        screenshot(activity.window.decorView, "xpass-cards")
    }

    @Test
    fun promoCodeLowersThePriceOfThePurchase() {
        val activity = openXpassHome()
        activity.findViewById<View>(R.id.btnBuy).performClick()
        planAction(screen(activity, R.id.xpass_plans_fragment), "XPASS 20").performClick()
        val purchase = screen(activity, R.id.xpass_purchase_fragment)
        // Before any code the total is $53.04.
        waitForText(purchase, "\$53.04")
        val promo = purchase.findViewById<com.cyvator.xpass.views.input.XpassInputView>(R.id.txtPromo)
        // A code the server does not know is refused and leaves the price as it was
        promo.text = "NOSUCHCODE"
        // The refusal must leave the total unchanged, which the next two waits check together.
        purchase.findViewById<View>(R.id.btnPromoApply).performClick()
        waitForText(purchase, "This promo code is not valid.")
        waitForText(purchase, "\$53.04")
        promo.text = "WELCOME10"
        // the apply button takes a new tap half a second after the last
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        purchase.findViewById<View>(R.id.btnPromoApply).performClick()
        // 10% off $49.00, with tax
        waitForText(purchase, "\$47.74")
        // $49.00 less 10% is $44.10, and 44.10 × (53.04 ÷ 49.00) ≈ $47.74, so the discount applies
        // before tax.
        waitForText(purchase, "Promo code applied")
        screenshot(activity.window.decorView, "xpass-promo")
        buy(purchase)
        destination(activity, R.id.xpass_alert_fragment)
        // The first purchase entry must carry the code and the discounted total, to within 0.001.
        val bought = serverGet("api/xpass/purchases").getJSONArray("purchases").getJSONObject(0)
        assertEquals("WELCOME10", bought.getString("promo_code"))
        assertEquals(47.74, bought.getJSONObject("plan").getJSONObject("today_total").getDouble("numeric"), 0.001)
    }

    @Test
    fun memberWithAMembershipIsOfferedAddOnsAndCanCancelIt() {
        // The member bought the XPASS 20 membership earlier
        serverPost("api/xpass/packages/x1/purchases")
        val activity = openXpassHome()
        activity.findViewById<View>(R.id.btnBuy).performClick()
        val plans = screen(activity, R.id.xpass_plans_fragment)
        waitForText(plans, "Top-up 10")
        screenshot(activity.window.decorView, "xpass-plans-member")
        // For a member the plan's action reads Cancel. After the tap, the server's first purchase
        // is polled until is_cancelled turns true.
        planAction(plans, "XPASS 20").let { assertEquals("Cancel", (it as TextView).text); it.performClick() }
        waitFor { serverGet("api/xpass/purchases").getJSONArray("purchases").getJSONObject(0).takeIf { it.getBoolean("is_cancelled") } }
    }

    @Test
    fun memberScrollsThePlansToTheTopUpAndBuysIt() {
        // A member with the XPASS 20 membership is offered the add-on packs below it
        serverPost("api/xpass/packages/x1/purchases")
        val activity = openXpassHome()
        val before = credits()
        // A real touch rather than performClick, so the test fails if the button is covered or off
        // screen.
        tapOnScreen(activity, activity.findViewById(R.id.btnBuy))
        val plans = screen(activity, R.id.xpass_plans_fragment)
        waitForText(plans, "Top-up 10")
        // Top-up 10's Buy lies below the phone's screen until the member scrolls the plans down to it
        val buyTopUp = planAction(plans, "Top-up 10") as TextView
        assertEquals("Buy", buyTopUp.text.toString())
        val scroll = plans.findViewById<android.widget.ScrollView>(R.id.svPlans)
        // Each poll checks the button. While it is not whole on screen, takeIf gives null, so the
        // scroll view moves half its height and the looper runs. A 600 px scroll view, for
        // example, moves 300 px per miss.
        waitFor { fullyShown(activity, buyTopUp).takeIf { it }.also { if (it == null) { scroll.scrollBy(0, scroll.height / 2); idle() } } }
        screenshot(activity.window.decorView, "xpass-plans-top-up")
        // The Buy button is now fully shown, so tapOnScreen's own check passes and the tap lands
        // on it.
        tapOnScreen(activity, buyTopUp)
        val purchase = screen(activity, R.id.xpass_purchase_fragment)
        waitForText(purchase, "Top-up 10 - \$29.00")
        buy(purchase)
        waitForText(screen(activity, R.id.xpass_alert_fragment), "Your payment has been successfully processed")
        // Top-up 10 adds 10 points.
        assertEquals(before + 10, credits())
        val bought = serverGet("api/xpass/purchases").getJSONArray("purchases")
        // Matched by name anywhere in the list, since the membership bought earlier is listed
        // there too.
        assertTrue((0 until bought.length()).any { bought.getJSONObject(it).getJSONObject("package").getString("name") == "Top-up 10" })
    }

    @Test
    fun aCardPastItsExpiryMonthStopsThePurchaseBeforeTheServer() {
        // No screen here: the view model is built by hand from the app's own component objects.
        val component = com.cyvator.core.CyvatorApplication.application().appComponent
        val cache = component.getAnalytics()
        val backend = component.getImageLoader()
        // The member's xpass user and saved card, as the xpass tab loads them
        val user = kotlinx.coroutines.runBlocking { backend.fetchUser(); backend.fetchProfile(); cache.getUser()!! }
        val viewModel = app.purchase.PurchaseViewModel2(component.getLocalization(), backend, cache)
        // Package x2 is the one bought; the final balance check shows it adds 10 points.
        viewModel.purchaseModel = com.cyvator.xpass.models.common.XpassPurchaseModel.fromJson(serverGet("api/xpass/packages/x2").toString())
        var failed = false
        var bought = false
        // observeForever needs no lifecycle owner, so the events reach these flags in a plain
        // test.
        viewModel.purchaseFailedEvent.observeForever { failed = true }
        viewModel.purchaseSuccessEvent.observeForever { bought = true }
        val before = credits()
        // Writes the saved card's expiry as a month number and a full year, then stores the user
        // back so the view model reads it. A date in March 2030 gives 3 and 2030.
        fun cardExpires(month: org.joda.time.DateTime) {
            user.card!!.expMonth = month.monthOfYear.toString()
            user.card!!.expYear = month.year.toString()
            kotlinx.coroutines.runBlocking { cache.setUser(user) }
        }
        // Expired last month: refused on the device, the server is not asked
        cardExpires(org.joda.time.DateTime.now().minusMonths(1))
        viewModel.doTapPrimary()
        waitFor { failed.takeIf { it } }
        // An unchanged balance shows the refusal came before any charge.
        assertEquals(before, credits())
        // A card that expires this month still pays
        cardExpires(org.joda.time.DateTime.now())
        viewModel.doTapPrimary()
        // Waiting on the success event confirms this month's expiry was accepted before the
        // balance is read.
        waitFor { bought.takeIf { it } }
        assertEquals(before + 10, credits())
    }

    /** Agrees to the terms, which enables the purchase button, and taps it. */
    private fun buy(purchase: View) {
        val primary = purchase.findViewById<View>(R.id.btnPrimary)
        // The button starts disabled, so a purchase cannot be sent until the terms are checked.
        assertFalse(primary.isEnabled)
        purchase.findViewById<View>(R.id.btnCheck).performClick()
        assertTrue(primary.isEnabled)
        primary.performClick()
    }

    /**
     * Advances the main looper 300 ms so scrolls and taps settle.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))

    /** Whether the whole of view shows on the screen, not cut off by its scroll view or the screen's foot. */
    private fun fullyShown(activity: MainActivity, view: View): Boolean {
        // getGlobalVisibleRect is false when nothing shows. The visible height must equal the
        // view's height and its bottom must lie within the window, so a 48 px button with only 30
        // px visible counts as not shown.
        val seen = android.graphics.Rect()
        return view.isShown && view.getGlobalVisibleRect(seen) && seen.height() == view.height && seen.bottom <= activity.window.decorView.height
    }

    /** Taps the middle of view with a finger: the touch goes to the window, which hands it to what lies there. */
    private fun tapOnScreen(activity: MainActivity, view: View) {
        assertTrue("$view is not wholly on the screen", fullyShown(activity, view))
        // Window position plus half the size gives the centre: a view at (20, 700) sized 100 × 40
        // is tapped at (70, 720).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // A down then an up at one point is a tap. Dispatching it to the decor view lets the
        // window route it to whatever lies there.
        activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * The member's balance as the server holds it, read before and after each purchase to measure
     * it.
     */
    private fun credits() = serverGet("api/xpass/balances").getJSONObject("balances").getInt("xpass_credits")

    private fun serverGet(path: String): JSONObject {
        val c = java.net.URL(AppHarness.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    private fun serverPost(path: String): JSONObject {
        val c = java.net.URL(AppHarness.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        // Sends an empty JSON object as the body, with the same bearer token as serverGet.
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token"); c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{}".toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** The xpass login page: POST xpass/sessions, answering the user with its access token. */

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

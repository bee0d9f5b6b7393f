/*
 * Drives the card form end to end in Robolectric. Each test starts with a kept xpass token, walks
 * the app's tabs to the form, fills its four fields, and then checks both the screens and what the
 * stub server holds. device must run before openCardForm, because the token it stores is what
 * serverGet sends as a bearer header. signOutOfXpass clears that token again so later classes
 * start signed out. The server starts once for the class and keptXpassSession restarts it before
 * each test, so both tests begin from the seeded card ending 4242.
 */
package com.cyvator.xpass

import android.view.View
import android.widget.Button
import android.widget.EditText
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
import com.cyvator.xpass.views.input.XpassInputView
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
 * The xpass card form, opened from the billing details of a member whose xpass session the app kept (set-up as in
 * XpassPurchaseTest), against the stub server's payment sources.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XpassCardTest {

    /**
     * Bearer token for direct server reads. It is set in device before each test; as a lateinit
     * property, any read before that throws.
     */
    private lateinit var token: String

    @Before
    fun device() {
        token = keptXpassSession()
    }

    @After
    fun signOutOfXpass() = endXpassSession()

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun addsACardFromBillingDetailsAndTheCardsScreenShowsIt() {
        val activity = openCardForm()
        // allViews walks the tree parents-first, depth-first, so the hint list below follows
        // layout order and only counts fields currently shown.
        val form = screen(activity, R.id.xpass_add_card_fragment)
        // Each field of the form reads what it takes
        assertEquals(listOf("0000 0000 0000 0000", "MM/YY", "CVV", "Zip code"), allViews(form).filter { it is EditText && it.isShown }.map { (it as EditText).hint.toString() })
        fill(form, "5555 5555 5555 4444", "11/31", "123", "10001")
        screenshot(activity.window.decorView, "xpass-add-card")
        // Saving leads back to the cards screen, which is found by waiting on its destination, not
        // by assuming the click navigated at once.
        form.findViewById<View>(R.id.btnSave).performClick()
        // Back on the billing details, which reload the member's card
        val cards = screen(activity, R.id.xpass_cards_fragment)
        waitForText(cards, "•••• 4444")
        waitForText(cards, "Mastercard card")
        waitForText(cards, "Alex Member   Expires 11/31")
        // The replaced card's last four must be gone from every text on screen, so only the new
        // card is listed.
        assertFalse(texts(cards).contains("4242"))
        screenshot(activity.window.decorView, "xpass-cards-after-add")
        // The first payment source is the member's current card; the form's two-digit 11/31 comes
        // back as the four-digit year 2031.
        val card = serverGet("api/v2/payment_sources").getJSONArray("payment_sources").getJSONObject(0)
        assertEquals("4444", card.getString("cc_last4"))
        assertEquals("2031", card.getString("cc_exp_year"))
    }

    @Test
    fun aCardTheFormOrTheServerRefusesIsNotSaved() {
        val activity = openCardForm()
        val form = screen(activity, R.id.xpass_add_card_fragment)
        val save = form.findViewById<View>(R.id.btnSave)
        // A month past December keeps save off; fixing it turns save on
        fill(form, "4000 0000 0000 0001", "13/30", "123", "10001")
        assertFalse(save.isEnabled)
        // The assertion right after the assignment shows that save's state follows the field's
        // text with no other event in between.
        form.findViewById<XpassInputView>(R.id.txtExpiration).text = "12/30"
        assertTrue(save.isEnabled)
        // The number fails the card check on the server: its message shows and the old card stays
        save.performClick()
        // The server's refusal shows in the alert destination, and payment_sources still leads
        // with the seeded 4242.
        waitForText(screen(activity, R.id.xpass_alert_fragment), "Card number is invalid")
        assertEquals("4242", serverGet("api/v2/payment_sources").getJSONArray("payment_sources").getJSONObject(0).getString("cc_last4"))
    }

    /** The xpass tab, then the settings tab's Billing details, then the cards screen's button to the card form. */
    private fun openCardForm(): MainActivity {
        signIn()
        val activity = launchMain().get()
        // setTab is only called once the navigator has left the splash destination.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        activity.setTab(R.id.xpass_graph)
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.xpass_fragment } }
        // The word points appears once the xpass home has its balance; the settings tab is index 3
        // of the four xpass tabs.
        waitForText(activity.window.decorView, "points")
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs_layout).getTabAt(3)!!.select()
        // The row exists only after the tab pager settles, so each poll advances the main looper
        // 500 ms. Since allViews lists parents before children, lastOrNull picks the innermost
        // clickable view holding the text.
        val row = waitFor {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            allViews(activity.window.decorView).lastOrNull { it.isClickable && texts(it).contains("Billing details") }
        }
        row.performClick()
        val cards = screen(activity, R.id.xpass_cards_fragment)
        waitForText(cards, "Edit billing details")
        // The billing details offer one button, with its word, and no card fields of their own (the form has them)
        val buttons = allViews(cards).filter { it is Button && it.isShown }
        assertEquals(listOf("Edit billing details"), buttons.map { (it as Button).text.toString() })
        assertTrue(allViews(cards).none { it is EditText && it.isShown })
        screenshot(activity.window.decorView, "xpass-cards")
        buttons.single().performClick()
        return activity
    }

    private fun fill(form: View, number: String, expiry: String, cvc: String, zip: String) {
        form.findViewById<XpassInputView>(R.id.txtNumber).text = number
        form.findViewById<XpassInputView>(R.id.txtExpiration).text = expiry
        form.findViewById<XpassInputView>(R.id.txtCVC).text = cvc
        form.findViewById<XpassInputView>(R.id.txtZip).text = zip
    }

    /** The view of destination id's screen (or dialog), once its fragment has taken over. */
    private fun screen(activity: MainActivity, id: Int): View = waitFor {
        // Returning null keeps waitFor polling until the navigator reaches id.
        val d = nav(activity).currentDestination?.takeIf { it.id == id } ?: return@waitFor null
        // Screens have FragmentNavigator destinations and dialogs have DialogFragmentNavigator
        // ones; either gives the fragment class name to match.
        val className = (d as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className
            ?: (d as androidx.navigation.fragment.DialogFragmentNavigator.Destination).className
        // The fragment may sit in the nav host's child manager or be the harness's current
        // fragment, so both are searched. isResumed passes over a same-class fragment that is not
        // resumed.
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager
        (host.fragments + listOfNotNull(currentFragment(activity))).lastOrNull { it.javaClass.name == className && it.isResumed }?.view
    }

    private fun serverGet(path: String): JSONObject {
        // Reads the stub server directly as the member, so the assertions check what was stored
        // rather than what was drawn.
        val c = java.net.URL(AppHarness.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** The xpass login page: POST xpass/sessions, answering the user with its access token. */

    companion object {
        /**
         * One server for the class; keptXpassSession stops and restarts it before each test.
         */
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

/*
 * Robolectric tests of the checkout flows, driven through MainActivity against the stub server and
 * rendered with native graphics so the screenshots hold real pixels. The tests reach the packages,
 * purchase, my-purchases and history screens through navigation and find their controls by walking
 * the view tree. rows gives every RecyclerView's current children, all flattens a view depth-first
 * with the root first, and find takes the first view of a type in that order. Flows cover a promo
 * code and a gift card, the confirmation dialog, the bank-account offer, a declined purchase, and
 * purchase history. For the history flow, a late cancellation is seeded by editing the server's
 * store through reflection.
 */
package com.cyvator.purchase

import app.attrs.NavDirections.NavDirectionsFactory
import com.cyvator.AppHarness
import com.cyvator.core.CyvatorApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.CheckBox
import com.cyvator.core.ConfirmationDialogFragment
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.myperformanceiq.yogasix.R
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import com.cyvator.api.entities.request.BookingRequest
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes views draw real pixels, so screenshot captures what a member would
 * see.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurchaseJobsTest {

    /** A device without Chrome's custom-tab service (screens bind to it; the test host would answer every bind). */
    @Before fun noCustomTabService() = shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")

    /**
     * Walks the happy path: a wrong promo code, a valid one and a gift card, then the confirmation
     * dialog, and back to the packages list.
     */
    @Test
    fun buysPackageWithPromoCodeAndGiftCard() {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        nav(activity).navigate(NavDirectionsFactory.displayPackages())
        // Packages are checked only once the fragment has a view, so its list can be searched.
        val packages = waitFor { currentFragment(activity)?.takeIf { it is PackagesFragment && it.view != null } }
        screenshot(activity.window.decorView, "packages")
        val root = activity.window.decorView
        // The class pack "Intro 3 Classes" ($29) sits last in the list
        waitFor { rows(root).lastOrNull { "Intro 3 Classes" in texts(it) } }.let { find<Button>(it)!!.performClick() }
        waitFor { currentFragment(activity)?.takeIf { it is PurchaseFragment && it.view != null } }
        waitForText(root, "Total")
        // try/finally takes the closing screenshot even when a step above fails.
        try {
            // Exactly two rows hold an EditText: index 0 is the promo code row and index 1 the
            // gift card row, in list order.
            val inputs = waitFor { rows(root).filter { find<EditText>(it) != null }.takeIf { it.size == 2 } }
            // A wrong promo code shows the code's message and leaves the price as it was
            apply(inputs[0], "BOGUS")
            waitShown(root, activity.getString(R.string.purchase_promo_code_error))
            apply(inputs[0], "WELCOME10")
            waitShown(root, activity.getString(R.string.purchase_promo_code_applied))
            apply(inputs[1], "GC1000")
            waitShown(root, activity.getString(R.string.gift_card))
            screenshot(root, "checkout")
            // The purchase button is matched by its label; first throws if no shown button carries
            // it.
            all(root).filterIsInstance<Button>().first { it.text == activity.getString(R.string.purchase_button_text) }.performClick()
            // The dialog is looked up among the fragments of the manager that holds the current
            // fragment.
            val dialog = waitFor { currentFragment(activity)?.parentFragmentManager?.fragments?.firstOrNull { it is ConfirmationDialogFragment && it.view != null } }
            val dialogView = dialog.requireView()
            waitShown(dialogView, activity.getString(R.string.purchase_confirmation_title))
            all(dialogView).filterIsInstance<Button>().first { it.text == activity.getString(R.string.purchase_confirmation_button) }.performClick()
            // Back on the packages, the new purchase and its credits are listed
            waitFor { currentFragment(activity)?.takeIf { it is PackagesFragment && it.view != null } }
            // windowed(2) pairs each text with the next one, so the title must be directly
            // followed by a text containing "3 credits".
            waitFor { texts(root).windowed(2).firstOrNull { it[0] == "Intro 3 Classes" && "3 credits" in it[1] } }
            screenshot(root, "packages-after")
        } finally { screenshot(root, "checkout-end") }
    }

    @Test
    fun promoCodeRowTakesACodeBeforeOneIsApplied() {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        nav(activity).navigate(NavDirectionsFactory.displayPackages())
        val root = activity.window.decorView
        waitFor { rows(root).lastOrNull { "Intro 3 Classes" in texts(it) } }.let { find<Button>(it)!!.performClick() }
        waitForText(root, "Total")
        // No code applied yet: the member can type a code in the promo box and tap its button.
        waitFor(5_000) { rows(root).filter { find<EditText>(it) != null }.takeIf { it.size == 2 }?.get(0)
            ?.takeIf { find<EditText>(it)!!.isEnabled && find<Button>(it)!!.isEnabled } }
    }

    @Test
    fun memberWithoutCardIsOfferedABankAccountAtCheckout() {
        // Signs in as a member who holds no card or bank account.
        signIn("newbie@example.com", "password2")
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        nav(activity).navigate(NavDirectionsFactory.displayPackages())
        val root = activity.window.decorView
        waitFor { rows(root).firstOrNull { "10 Class Pack" in texts(it) } }.let { find<Button>(it)!!.performClick() }
        waitFor { currentFragment(activity)?.takeIf { it is PurchaseFragment && it.view != null } }
        waitForText(root, "Total")
        // No card or bank account on file: the bank row, above the card row's "Add a card", offers to add a bank account.
        val bank = waitFor { rows(root).firstOrNull { "Add bank account" in texts(it) } }
        assertTrue("Checking or savings account" in texts(bank))
        // The bank row must sit above the card row; if no card row existed, indexOfFirst would
        // give -1 and this would fail.
        assertTrue(rows(root).indexOf(bank) < rows(root).indexOfFirst { "Add a card" in texts(it) })
        // No blank row: every button and checkbox the member sees has its word.
        assertTrue(rows(root).flatMap(::all).none { it is Button && it.isShown && it.text.isBlank() })
        screenshot(root, "checkout-no-card")
        all(bank).filterIsInstance<Button>().first { it.isShown && it.text.toString() == "Add bank account" }.performClick()
        // Tapping the offer must lead to the banking details screen.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.update_banking_details_fragment } }
    }

    @Test
    fun declinedPurchaseShowsTheCodesMessage() {
        signIn()
        // The member already holds the monthly membership (bought through the app's own repository)
        CyvatorApplication.application().appComponent.packageRepository.purchasePackage("903", "", null, null, null, null).blockingGet()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        // Opens checkout for package "903" directly, without passing through the list.
        nav(activity).navigate(PurchaseDestinations.purchaseScreen("903", "Unlimited Monthly", null))
        val root = activity.window.decorView
        waitForText(root, "Total")
        // A contract package is bought only once its terms are accepted
        val buy = all(root).filterIsInstance<Button>().first { it.text == activity.getString(R.string.purchase_button_text) }
        assertFalse(buy.isEnabled)
        // Ticks the first checkbox found in the rows, the terms box; the buy button stays disabled
        // until this happens.
        find<CheckBox>(waitFor { rows(root).firstOrNull { find<CheckBox>(it) != null } })!!.performClick()
        waitFor { buy.takeIf { it.isEnabled } }.performClick()
        // The server declines a second membership at the studio: the code's purchase-failure message shows
        waitShown(root, activity.getString(R.string.abnormal_program_termination))
        // A declined purchase leaves the member on the checkout screen.
        assertTrue(currentFragment(activity) is PurchaseFragment)
        screenshot(root, "checkout-declined")
    }

    @Test
    fun showsMyPurchasesMembershipDetailsAndHistory() {
        signIn()
        // The late cancellation is seeded before launch so the screens load it from the server.
        lateCancelledRideOfYesterday()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        nav(activity).navigate(R.id.display_my_purchases)
        val root = activity.window.decorView
        val row = waitFor { rows(root).firstOrNull { "10 Class Pack" in texts(it) } }
        // The pack row must show its remaining credits.
        assertTrue(texts(row).any { "8 credits" in it })
        waitForText(root, "On Demand Monthly")
        // The member has purchases, so the empty-list message is not shown beside them.
        assertTrue(texts(root).none { "You have no purchases yet" in it })
        screenshot(root, "my-purchases")
        // The row's first button opens that membership's details.
        find<Button>(row)!!.performClick()
        waitFor { currentFragment(activity)?.takeIf { it is MembershipDetailsFragment && it.view != null } }
        waitForText(root, "10 Class Pack")
        screenshot(root, "membership-details")
        // Back returns to My Purchases, where the history button lives.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { all(root).filterIsInstance<Button>().firstOrNull { it.text == activity.getString(R.string.title_purchase_history) } }.performClick()
        // The history fragment is matched by its simple class name.
        waitFor { currentFragment(activity)?.takeIf { it.javaClass.simpleName == "PurchaseHistoryFragment" && it.view != null } }
        waitForText(root, activity.getString(R.string.title_purchase_history))
        waitFor { rows(root).firstOrNull { "Ride" in texts(it) && activity.getString(R.string.booking_cancelled) in texts(it) } } // the class the member cancelled late
        screenshot(root, "purchase-history")
    }

    /** A Ride class at the Uptown studio (not paid from the Downtown pack) that the member booked and cancelled late; it took place yesterday. */
    private fun lateCancelledRideOfYesterday() {
        // Reaches the stub server's private store through reflection; field throws if the field
        // does not exist.
        val store = field(AppHarness.server, "store")!!
        // Under the store's lock, picks the first entry with categoryId "21" that starts more than
        // a day from now; first throws if none does.
        val entry = synchronized(store) { (field(store, "entries") as Map<*, *>).values.first { field(it!!, "categoryId") == "21" && (field(it, "start") as Instant).isAfter(Instant.now().plus(1, ChronoUnit.DAYS)) }!! }
        // Moves the entry's start to now plus [minutes] and its end 45 minutes after. For example,
        // 30 gives a start 30 minutes from now and an end 75 minutes from now.
        fun startIn(minutes: Long) = synchronized(store) { for ((name, at) in listOf("start" to minutes, "end" to minutes + 45)) entry.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(entry, Instant.now().plus(at, ChronoUnit.MINUTES)) }
        val bookings = CyvatorApplication.application().appComponent.bookingRepository
        startIn(30) // the studio moves it to start soon, so the member's cancel is late
        // Books at studio "201" on a background scheduler and waits for the server's answer.
        bookings.makeBooking("201", field(entry, "id") as String, BookingRequest()).subscribeOn(Schedulers.io()).blockingGet()
        bookings.cancelBooking("201", field(entry, "id") as String, true).subscribeOn(Schedulers.io()).blockingGet()
        // Moves the class 24 hours into the past, so history lists it as yesterday's.
        startIn(-24 * 60)
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses; a missing name
     * throws NoSuchFieldException.
     */
    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * Types [code] into the row's first EditText and taps its first Button; !! throws if the row
     * lacks either.
     */
    private fun apply(row: View, code: String) {
        find<EditText>(row)!!.setText(code)
        find<Button>(row)!!.performClick()
    }

    /** Waits, letting the main looper's clock run (the rows post their messages with a short delay), until [text] shows. */
    private fun waitShown(root: View, text: String) = waitFor {
        // Each poll advances the main looper's clock by 100 ms, so delayed posts get to run
        // between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        texts(root).firstOrNull { text in it }
    }

    /**
     * Only each RecyclerView's attached children are included, so rows scrolled out of view are
     * not in the result.
     */
    private fun rows(root: View): List<View> = all(root).filterIsInstance<RecyclerView>().flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Preorder walk: the view itself first, then each child's subtree in child order.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * reified lets filterIsInstance check the type at run time; returns null if no view of that
     * type exists.
     */
    private inline fun <reified T : View> find(v: View): T? = all(v).filterIsInstance<T>().firstOrNull()

    /**
     * One stub server serves every test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

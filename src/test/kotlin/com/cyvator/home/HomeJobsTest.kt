package com.cyvator.home

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.cyvator.AppHarness
import com.cyvator.MainActivity
import com.cyvator.account.AccountMenuScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.app.Activity
import android.os.Looper
import app.services.ReviewPromptManager
import com.cyvator.account.NewFeaturesTutorialSheet
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CyvatorApplication
import com.google.gson.JsonObject
import androidx.browser.customtabs.CustomTabsService
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home dashboard: a signed-in member starts the app and sees their own data from the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class HomeJobsTest {

    @Test
    fun signedInMemberLandsOnHomeWithOwnDashboard() {
        val activity = startSignedIn()
        val root = activity.window.decorView
        try {
            waitForText(root, "Alex")               // greeting with the member's first name
            waitForText(root, "8 credits")          // credits left on the member's pack at this studio
            waitFor { texts(root).firstOrNull { Regex("\\d+ class(es)? this week").matches(it) } } // progress towards the member's weekly goal
            waitForText(root, "New student intro")  // the studio's offer
            // The header's barcode icon (its first tappable image) opens the member's barcode
            val barcode = root.findViewsOf(android.widget.ImageView::class.java)
                .first { it.hasOnClickListeners() && DataBindingUtil.findBinding<ViewDataBinding>(it) is app.ui.binding2.CardItemBinding }
            val viewer = waitFor { barcode.performClick(); dialog(activity, "dialog_barcode_viewer")?.view }
            waitForText(viewer, "Alex's barcode"); waitForText(viewer, "M10000") // the title and the member's barcode
            screenshot(viewer, "home-barcode")
        } finally {
            screenshot(root, "home")
        }
    }

    @Test
    fun memberUpdatesWeeklyGoalFromHome() {
        val activity = startSignedIn()
        val root = activity.window.decorView
        // The classes done this week, out of the goal of 3 (the seeded classes of the last days fall in this week or not)
        val done = waitFor { texts(root).firstNotNullOfOrNull { Regex("(\\d+)/3").matchEntire(it)?.groupValues?.get(1) } }
        click(root, "Update your goal")
        val picker = waitFor { dialog(activity, "NumberPickerDialog")?.dialog as? AlertDialog }
        picker.window!!.decorView.findViewsOf(NumberPicker::class.java).single().value = 5
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        try {
            waitForText(root, "$done/5")
            // The top goal the picker offers is taken too.
            click(root, "Update your goal")
            val again = waitFor { (dialog(activity, "NumberPickerDialog")?.dialog as? AlertDialog)?.takeIf { it !== picker && it.isShowing } }
            val top = again.window!!.decorView.findViewsOf(NumberPicker::class.java).single().apply { value = maxValue }.maxValue
            again.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitForText(root, "$done/$top")
        } finally {
            screenshot(root, "home-goal")
        }
    }

    @Test
    fun memberSignsHealthCheckWaiverFromHome() {
        // The Riverside studio asks for the health-check waiver, which the member has not signed yet.
        val activity = startSignedIn("102", "Sample Yoga Riverside")
        val alert = waitFor { dialog(activity, "dialog_common_alert") }
        click(alert.requireView(), "Sign waiver")
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.health_check_waiver_fragment } }
        val waiver = AppHarness.currentFragment(activity)!!.requireView()
        try {
            waitForText(waiver, "I confirm I have no symptoms of illness.")
            waiver.findViewsOf(CheckBox::class.java).first().performClick()
            val sign = waiver.findViewsOf(Button::class.java).single { it.text == "Agree and continue" }
            // The binding's next-frame rebind does not run on the test host; it is run here as that frame would.
            DataBindingUtil.getBinding<ViewDataBinding>(waiver)!!.executePendingBindings()
            waitFor { sign.takeIf { it.isEnabled } }.performClick()
            waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        } finally {
            screenshot(activity.window.decorView, "health-check-waiver")
        }
        val profile = CyvatorApplication.application().appComponent.userRepository.getUserProfile(true)
            .filter { it.healthCheckWaiverAcceptDate != null }.blockingFirst()
        assertNotNull(profile.healthCheckWaiverAcceptDate)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun memberJoinsChallengeFromHome() {
        val activity = startSignedIn()
        val home = AppHarness.currentFragment(activity) as HomeFragment
        waitForText(activity.window.decorView, "Alex")
        // the home cards span a phone's screen
        assertEquals(activity.resources.displayMetrics.widthPixels, home.requireView().findViewById<View>(R.id.list).width)
        home.onChallengeClicked()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.challenge_center_fragment } }
        val center = AppHarness.currentFragment(activity)!!.requireView()
        try {
            waitForText(center, "Spring Into It")
            waitForText(center, "Take 10 classes in 6 weeks.")
            click(center, "Join")
            val joined = waitFor { dialog(activity, "dialog_home_challenge") }
            waitForText(joined.requireView(), "You joined the challenge")
            screenshot(joined.requireView(), "challenge-joined")
        } finally {
            screenshot(activity.window.decorView, "challenge-center")
        }
        val challenges = CyvatorApplication.application().appComponent.studioRepository.getChallenges("101", false).blockingGet()
        assertEquals(true, challenges.challenges!!.first { it.id == 1 }.optedIn)
    }

    @Test
    fun newFeatureSheetShowsAndCloses() {
        val activity = startSignedIn()
        nav(activity).navigate(AccountMenuScreens.messageScreen("New in activity", "Track your goals in one place.", 114))
        val sheet = waitFor { navHost(activity).childFragmentManager.fragments.filterIsInstance<NewFeaturesTutorialSheet>().firstOrNull()?.takeIf { it.view != null } }
        waitForText(sheet.requireView(), "New in activity")
        waitForText(sheet.requireView(), "Track your goals in one place.")
        screenshot(sheet.requireView(), "new-feature-sheet")
        sheet.requireView().findViewsOf(Button::class.java).single().performClick()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
    }

    @Test
    fun homeAsksForReviewAfterFiveLaunches() {
        SignedIn.member()
        val reviews = CountingReviewManager(FakeReviewManager(RuntimeEnvironment.getApplication()))
        val manager = CyvatorApplication.application().appComponent.reviewPromptManager
        ReviewPromptManager::class.java.getDeclaredField("reviewManager").apply { isAccessible = true }.set(manager, reviews)
        // Each time the member returns to the app is a launch; home asks for a review once five are recorded.
        val controller = launchMain()
        waitFor { nav(controller.get()).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        repeat(3) { controller.pause().resume(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(0, reviews.launched)
        controller.pause().resume()
        waitFor { reviews.launched.takeIf { it > 0 } }
        repeat(2) { controller.pause().resume(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, reviews.launched)
    }

    @Test
    fun openingSoonCardFollowsAGuestPickingTheStudio() {
        // Studio 101 opens soon: a member is shown its presale offers, a guest is invited to see them.
        fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        val studio = (field(field(AppHarness.server, "store")!!, "studios") as Map<*, *>)["101"] as JsonObject
        studio.addProperty("coming_soon", true)
        try {
            val activity = startSignedIn()
            val list = AppHarness.currentFragment(activity)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
            fun button(label: String) = waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); texts(list).firstOrNull { it == label } }
            button("Presale offers")
            // The studio is then kept as a guest's, as a guest picking it does.
            val c = CyvatorApplication.application().appComponent
            c.studioRepository.saveStudio(c.authService.requireStudio())
            c.authService.setSignedIn(true)
            button("See presale offers")
        } finally {
            studio.addProperty("coming_soon", false)
        }
    }

    /** The Play review manager, counting the review flows launched. */
    private class CountingReviewManager(private val play: ReviewManager) : ReviewManager by play {
        var launched = 0
        override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> {
            launched++
            return play.launchReviewFlow(activity, info)
        }
    }

    private fun navHost(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    private fun startSignedIn(locationId: String = "101", locationName: String = "Sample Yoga Downtown"): MainActivity {
        SignedIn.member(locationId, locationName)
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment && AppHarness.currentFragment(activity)?.view != null } }
        return activity
    }

    private fun dialog(activity: MainActivity, tag: String): DialogFragment? =
        AppHarness.currentFragment(activity)?.parentFragmentManager?.findFragmentByTag(tag) as? DialogFragment

    private fun click(root: View, text: String) =
        waitFor { root.findViewsOf(TextView::class.java).firstOrNull { it.text?.toString() == text && it.isShown } }.performClick()

    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOf(type) }
        else -> emptyList()
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

/**
 * Signs the seeded member in for the home tests, as a returning member who has seen the onboarding. Until the app
 * takes Airship off on the test host (auth job), it is taken off here: sign-in logs the old session out through it.
 * The test device has no Chrome, so binding its custom-tabs service fails, as on such a device.
 */
object SignedIn {
    fun member(locationId: String = "101", locationName: String = "Sample Yoga Downtown") {
        if (!UAirship.isFlying()) UAirship.takeOff(RuntimeEnvironment.getApplication(),
            AirshipConfigOptions.newBuilder().setAppKey("key").setAppSecret("secret").build())
        AppHarness.signIn(locationId = locationId, locationName = locationName)
        CyvatorApplication.application().appComponent.preferences.hasSeenOnboarding = true
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }
}

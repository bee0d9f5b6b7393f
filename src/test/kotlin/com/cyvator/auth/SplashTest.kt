/*
 * Checks which screen MainActivity shows at launch, given the state each test sets up before
 * starting it: a fresh install, a stored session with onboarding already seen, or no network. It
 * reuses SignInTest's waiting helpers and AppHarness's navigation and sign-in helpers. Device
 * state is changed through Robolectric shadows for connectivity and the main looper. Each setup
 * must happen before the activity is built, because the start decides the first destination.
 */
package com.cyvator.auth

import android.net.ConnectivityManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.onlineDevice
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import com.cyvator.core.CyvatorApplication
import com.cyvator.databinding.FragmentOnboardingBinding
import com.cyvator.onboarding.OnboardingFragment
import com.cyvator.referral.splash.ReferralSplashFragment
import com.myperformanceiq.yogasix.R
import databinding.FragmentErrorContainerBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Where the splash screen sends a member: first start, a signed-in member coming back, no connection. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashTest {

    @Test
    fun firstStartShowsOnboardingCarousel() {
        val activity = launchMain().get()
        val onboarding = SignInTest.screen<OnboardingFragment>(activity)
        // Compares against the first entry of the app's own title array, so the test follows the
        // string resource instead of fixed text.
        val firstTitle = activity.resources.getStringArray(R.array.onboarding_primary_titles).first()
        waitForText(onboarding.requireView(), firstTitle)
        screenshot(activity.window.decorView, "splash-onboarding")
        // Pages 2 and 3 show one Get started button on screen, and it takes the member on.
        val carousel = SignInTest.binding<FragmentOnboardingBinding>(onboarding).carousel
        // Pages are zero-based, so 1 and 2 are the carousel's second and third pages.
        for (page in 1..2) {
            carousel.currentItem = page
            // Runs pending main-thread work so the page change is laid out before the buttons are
            // counted.
            shadowOf(Looper.getMainLooper()).idle()
            // getStarted counts only buttons that are shown and have a visible rect on screen, so
            // a button on an off-screen neighbouring page is not counted.
            assertEquals(1, getStarted(onboarding.requireView()).size)
        }
        screenshot(activity.window.decorView, "onboarding-last-page")
        // single throws unless exactly one such button is visible.
        SignInTest.tap(getStarted(onboarding.requireView()).single())
        SignInTest.screen<ReferralSplashFragment>(activity)
    }

    /** The Get started buttons the member sees: shown and within the screen. */
    private fun getStarted(view: View): List<View> = when {
        // getGlobalVisibleRect is false when no part of the view is on screen, so the filter
        // leaves an empty list or a one-item list.
        view is Button && view.text.toString() == "Get started" -> listOf(view).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
        // flatMap collects matches from every child rather than stopping at the first, so two
        // visible buttons would both be counted.
        view is ViewGroup -> (0 until view.childCount).flatMap { getStarted(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedInMemberComingBackStartsOnHome() {
        SignInTest.chromeInstalled()
        // The session exists before launch, so the start sees a returning member.
        signIn()
        val app = CyvatorApplication.application().appComponent
        // Marks onboarding as seen so the start does not show onboarding.
        app.userRepository.setHasSeenOnboarding(true)

        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        assertTrue(app.authService.isSessionActive())
    }

    @Test
    fun offlineStartShowsErrorScreenAndRetriesOnceOnline() {
        val app = CyvatorApplication.application().appComponent
        app.userRepository.setHasSeenOnboarding(true)
        SignInTest.chromeInstalled()
        offlineDevice()
        // setup runs create, start and resume, so the start's choice is made here while the device
        // is offline.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.error_container_fragment } }
        // Takes whichever fragment is current with a view; its type is not checked, only its text
        // below.
        val error = waitFor { currentFragment(activity)?.takeIf { it.view != null } }
        waitForText(error.requireView(), activity.getString(R.string.error_no_connection_title))
        screenshot(activity.window.decorView, "splash-offline")
        // The Retry button is searched for only within the root of the error screen's app bar.
        val root = SignInTest.binding<FragmentErrorContainerBinding>(error).appBar.root
        // The member sees the Retry button on the error screen and taps it.
        val retry = waitFor { SignInTest.findButton(root)?.takeIf { it.isShown && it.text == activity.getString(R.string.retry) } }

        // A retry while still offline keeps the member on the error screen.
        retry.performClick()
        // Drains the main looper so any navigation caused by the click has happened before the
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.error_container_fragment, nav(activity).currentDestination?.id)

        onlineDevice()
        retry.performClick()
        // Once online, the same button leads on to the email check.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.email_check_fragment } }
    }

    /**
     * Gives the active network a capabilities object with none set, so it reports no internet.
     */
    private fun offlineDevice() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    companion object {
        /**
         * One server serves every test in the class: it starts before the first and stops after
         * the last.
         */
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

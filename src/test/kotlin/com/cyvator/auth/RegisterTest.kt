/*
 * Drives a new member's sign-up end to end in Robolectric against the stub server that AppHarness
 * starts once for the class, then tests the studio picker's view model on its own. The first test
 * passes onboarding, the referral splash and the email check through SignInTest's shared helpers
 * (screen, binding, tap, declineLocation). It then fills the register form, picks a studio from a
 * list whose row it finds by text, accepts the waiver, and checks the stored session and a fresh
 * login against the server. The second test sends events straight to StudioSelectionViewModel and
 * polls its state until it matches. rowButton and findText search the view tree depth-first.
 */
package com.cyvator.auth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.waitForText
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.waitFor
import com.cyvator.auth.SignInTest.Companion.binding
import com.cyvator.auth.SignInTest.Companion.findButton
import com.cyvator.auth.SignInTest.Companion.chromeInstalled
import com.cyvator.auth.SignInTest.Companion.declineLocation
import com.cyvator.auth.SignInTest.Companion.screen
import com.cyvator.auth.SignInTest.Companion.tap
import com.cyvator.databinding.FragmentOnboardingBinding
import com.cyvator.onboarding.OnboardingFragment
import com.cyvator.referral.splash.ReferralSplashFragment
import com.myperformanceiq.yogasix.R
import databinding.FragmentEmailCheckBinding
import databinding.FragmentReferralSplashBinding
import databinding.FragmentRegisterBinding
import app.ui.binding2.FragmentWaiverBinding
import com.cyvator.api.entities.request.LoginRequest
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.ErrorHandler
import com.cyvator.core.entities.LatLng
import com.cyvator.logic.auth.StudioSelectionViewModel
import app.registration.StudiosEvent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A new member signs up: email check with a new email, the form, a studio, the waiver. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterTest {

    @Test
    fun newMemberRegistersPicksStudioSignsWaiver() {
        // Binding to Chrome's custom-tabs service must succeed before the activity starts, as in
        // every flow from the start.
        chromeInstalled()
        val activity = launchMain().get()
        tap(binding<FragmentOnboardingBinding>(screen<OnboardingFragment>(activity)).onboardingBottomSheet.actionButton)
        tap(binding<FragmentReferralSplashBinding>(screen<ReferralSplashFragment>(activity)).primaryButton)
        // An email the server does not know leads on to the register form rather than the sign-in
        // screen.
        val emailCheck = binding<FragmentEmailCheckBinding>(screen<EmailCheckFragment>(activity))
        emailCheck.inputText.setText("new.member@example.com")
        tap(emailCheck.submitButton)
        // The email check raises a location prompt, and the flow only moves on once it is
        // answered.
        declineLocation(activity)

        // Kept so the wait below can tell this first register screen from the one shown after the
        // studio pick.
        val registerScreen = screen<RegisterFragment>(activity)
        val register = binding<FragmentRegisterBinding>(registerScreen)
        screenshot(activity.window.decorView, "register-form")
        register.firstName.editText.setText("Robin")
        register.lastName.editText.setText("Newcomer")
        register.phoneNumber.editText.setText("5555550123")
        register.password.editText.setText("secret12")
        // Tapping the studio field opens the studio list; the row is tapped only once the studio's
        // name has loaded into it.
        tap(register.studioNameInput)
        val selection = screen<StudioSelectionFragment>(activity)
        waitForText(selection.requireView(), "Sample Yoga Downtown")
        screenshot(activity.window.decorView, "register-studios")
        tap(rowButton(selection.requireView(), "Sample Yoga Downtown"))

        // Studio selection opens the form again with the studio and the details typed so far.
        val withStudio = waitFor { (currentFragment(activity) as? RegisterFragment)?.takeIf { it !== registerScreen && it.view != null } }
        // Waiting for the name shows that the new form carries the chosen studio, not just that a
        // form was shown.
        waitForText(withStudio.requireView(), "Sample Yoga Downtown")
        tap(binding<FragmentRegisterBinding>(withStudio).submitButton)

        val waiver = binding<FragmentWaiverBinding>(screen<WaiverFragment>(activity))
        waitForText(waiver.root, "Release of liability")
        // performClick acts at once, without tap's wait for the view to be enabled and shown.
        waiver.agreeCheckBox.performClick()
        screenshot(activity.window.decorView, "register-waiver")
        // tap waits until the action button is enabled and shown, so it also waits for the
        // agreement to take effect.
        tap(waiver.actionButton)

        // takeIf gives null until home is the current destination, so the wait goes on until then.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        val authService = CyvatorApplication.application().appComponent.authService
        assertEquals("new.member@example.com", authService.requireSession().email)
        // The login request below pairs studio id 101 with Sample Yoga Downtown, the row picked
        // above.
        assertEquals("101", authService.getStudioId())
        // The server now holds the account: the new member can sign in with the password chosen.
        assertEquals("Robin", authService.login(LoginRequest("101", "Sample Yoga Downtown", "new.member@example.com", "secret12"))
            .blockingGet().user.firstName)
    }

    @Test
    fun studioListStaysWhenItsAnswerCameBeforeTheFirstSearchTextWhileTheMainThreadWasBusy() {
        // The register screen's studio picker, on the app's services: the search box's first (empty) text, then the load
        val component = CyvatorApplication.application().appComponent
        // Constructed directly from the component's dependencies, so no fragment or view is
        // involved.
        val viewModel = StudioSelectionViewModel(component.schedulerProvider, component.studioRepository, component.authService,
            component.scheduleRepository, component.errorHandler as ErrorHandler, component.eventTracker, component.geocoderService)
        // SearchTextUpdate goes first, so a later filter of that empty text must not overwrite the
        // load's answer.
        viewModel.onViewEvent(StudiosEvent.SearchTextUpdate(""))
        viewModel.onViewEvent(StudiosEvent.LoadStudios("new.member@example.com", LatLng(39.8283, -98.5795), null, false, false))
        // The main thread is busy while the studios' answer and the debounced search text come in
        Thread.sleep(450)
        // The list must have finished loading and must still include the downtown studio after the
        // empty search text is applied.
        waitFor { viewModel.getState().takeIf { !it.isLoading && "Sample Yoga Downtown" in (it.userStudios + it.otherStudios).map { s -> s.name } } }
        // The search still filters the loaded list
        viewModel.onViewEvent(StudiosEvent.SearchTextUpdate("river"))
        // "river" picks out "Sample Yoga Riverside", so the filter ignores case; the result is
        // checked across both the member's and the other studios.
        waitFor { viewModel.getState().run { userStudios + otherStudios }.map { it.name }.takeIf { it == listOf("Sample Yoga Riverside") } }
    }

    /** The button on the list row that shows [name]. */
    private fun rowButton(root: View, name: String): View {
        // Walks up from the text view to the ancestor whose parent is the RecyclerView, which is
        // the row. If the text is absent, the seed is null, the sequence is empty and first throws
        // NoSuchElementException.
        val row = generateSequence(findText(root, name)) { it.parent as? View }.first { it.parent is RecyclerView }
        // Takes the row's first Button in depth-first order; !! fails the test if the row has
        // none.
        return findButton(row)!!
    }

    /**
     * Returns the first TextView, depth-first, whose whole text equals [text]; views that are not
     * visible are searched too.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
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

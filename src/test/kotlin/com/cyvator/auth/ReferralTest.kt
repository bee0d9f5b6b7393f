package com.cyvator.auth

import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.AppHarness.nav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.myperformanceiq.yogasix.R
import com.cyvator.auth.SignInTest.Companion.binding
import com.cyvator.auth.SignInTest.Companion.chromeInstalled
import com.cyvator.auth.SignInTest.Companion.findViewWithText
import com.cyvator.auth.SignInTest.Companion.screen
import com.cyvator.auth.SignInTest.Companion.tap
import com.cyvator.databinding.FragmentOnboardingBinding
import com.cyvator.onboarding.OnboardingFragment
import com.cyvator.referral.phone.PhoneFragment
import com.cyvator.referral.splash.ReferralSplashFragment
import databinding.FragmentPhoneBinding
import databinding.FragmentReferralSplashBinding
import databinding.FragmentRegisterBinding
import app.ui.binding2.FragmentWaiverBinding
import com.cyvator.api.entities.request.LoginRequest
import com.cyvator.core.CyvatorApplication
import com.cyvator.xpass.screens.alert.XpassAlertFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A referred friend signs up by phone from the referral splash ("try a class"): the code, the form, the waiver. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferralTest {

    @Test
    fun referredFriendVerifiesPhoneAndSignsUp() {
        chromeInstalled()
        val activity = launchMain().get()
        tap(binding<FragmentOnboardingBinding>(screen<OnboardingFragment>(activity)).onboardingBottomSheet.actionButton)
        tap(binding<FragmentReferralSplashBinding>(screen<ReferralSplashFragment>(activity)).secondaryButton)
        val phoneScreen = screen<PhoneFragment>(activity)
        val phone = binding<FragmentPhoneBinding>(phoneScreen)
        screenshot(activity.window.decorView, "referral-phone")
        // The phone step: its button reads the action, no "Resend code" link yet, and no spinner while idle.
        waitForText(phoneScreen.requireView(), "Continue")
        assertFalse(shown(phoneScreen, "Resend code"))
        assertFalse(spinning(phoneScreen))
        phone.ivPhone.editText.setText("5555550100")
        tap(phoneScreen.requireView().findViewWithText("Continue"))

        // The server has sent a code to that phone, and the app shows the "code sent" alert.
        val sent = alert(activity)
        val code = sentCode("5555550100")
        assertEquals(6, code.length)
        assertEquals(listOf("Continue"), alertButtons(sent))
        tap(sent.requireView().findViewById(R.id.btnSecondary))

        // A wrong code first: the server's message is shown, and "Back" leads to the phone step, where a new code is sent.
        val wrongStep = waitFor { screen<PhoneFragment>(activity).takeIf { it !== phoneScreen } }
        binding<FragmentPhoneBinding>(wrongStep).ivPhone.editText.setText(if (code == "000000") "111111" else "000000")
        tap(binding<FragmentPhoneBinding>(wrongStep).actionButton)
        val wrong = alert(activity)
        waitForText(wrong.requireView(), "The code is not valid")
        screenshot(wrong.requireDialog().window!!.decorView, "referral-wrong-code")
        tap(wrong.requireView().findViewById(R.id.btnPrimary))
        waitFor { screen<PhoneFragment>(activity).takeIf { it === phoneScreen } }
        binding<FragmentPhoneBinding>(phoneScreen).ivPhone.editText.setText("5555550100")
        tap(binding<FragmentPhoneBinding>(phoneScreen).actionButton)
        tap(waitFor { alert(activity).takeIf { it !== wrong } }.requireView().findViewById(R.id.btnSecondary))

        // The friend types the code on the verify step; the server knows the referral (Jamie Rivera at studio 101).
        val verifyScreen = waitFor { screen<PhoneFragment>(activity).takeIf { it !== phoneScreen && it !== wrongStep } }
        val verify = binding<FragmentPhoneBinding>(verifyScreen)
        // The code step offers to resend the code beside its "Continue" button.
        waitFor { shown(verifyScreen, "Resend code").takeIf { it } }
        assertTrue(shown(verifyScreen, "Continue"))
        assertFalse(spinning(verifyScreen))
        screenshot(activity.window.decorView, "referral-code")
        verify.ivPhone.editText.setText(sentCode("5555550100"))
        tap(verify.actionButton)
        val verified = alert(activity)
        tap(verified.requireView().findViewById(R.id.btnPrimary))

        // The sign-up form opens with the verified phone, the referral's name and its studio.
        val registerScreen = screen<RegisterFragment>(activity)
        val register = binding<FragmentRegisterBinding>(registerScreen)
        waitForText(register.root, "Sample Yoga Downtown")
        assertEquals("Jamie", register.firstName.editText.text.toString())
        assertEquals("Rivera", register.lastName.editText.text.toString())
        register.email.editText.setText("jamie@example.com")
        register.password.editText.setText("secret12")
        screenshot(activity.window.decorView, "referral-register")
        tap(register.submitButton)

        val waiver = binding<FragmentWaiverBinding>(screen<WaiverFragment>(activity))
        waitForText(waiver.root, "Release of liability")
        waiver.agreeCheckBox.performClick()
        tap(waiver.actionButton)

        // The friend's details reached the server: the referral is claimed by a new account they can sign in with.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        val authService = CyvatorApplication.application().appComponent.authService
        assertEquals("jamie@example.com", authService.requireSession().email)
        assertEquals("Jamie", authService.login(LoginRequest("101", "Sample Yoga Downtown", "jamie@example.com", "secret12"))
            .blockingGet().user.firstName)
    }

    @Test
    fun yourDetailsKeepsTheFriendsEditsOverTheFormItOpenedWith() {
        chromeInstalled()
        val main = AppHarness.launchMain()
        val form = com.cyvator.core.auth.RegistrationFormDto(email = "jamie@example.com", firstName = "Jamie", lastName = "Rivera")
        val details = binding<databinding.FragmentYourDetailsBinding>(AppHarness.open(main.get(), R.id.your_details_fragment,
            androidx.core.os.bundleOf("user_phone" to "5555550100", "registration_form" to form)))
        waitFor { details.firstName.editText.takeIf { it.text.toString() == "Jamie" } }.setText("Jamie Lee")
        // The friend switches apps and comes back: the form saved at the pause keeps the edit
        main.pause().resume()
        waitFor { true }
        assertEquals("Jamie Lee", details.firstName.editText.text.toString())
    }

    private fun all(v: android.view.View): List<android.view.View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Whether the screen shows a view with exactly [text]. */
    private fun shown(screen: PhoneFragment, text: String) =
        all(screen.requireView()).any { it is android.widget.TextView && it.isShown && it.text.toString() == text }

    private fun spinning(screen: PhoneFragment) = all(screen.requireView()).any { it is android.widget.ProgressBar && it.isShown }

    /** The alert dialog over the phone screen. */
    private fun alert(activity: com.cyvator.MainActivity): XpassAlertFragment = waitFor {
        activity.supportFragmentManager.findFragmentById(R.id.main_container)?.childFragmentManager?.fragments
            ?.filterIsInstance<XpassAlertFragment>()?.lastOrNull()?.takeIf { it.view?.isShown == true }
    }

    private fun alertButtons(alert: XpassAlertFragment) = listOf(R.id.btnPrimary, R.id.btnSecondary)
        .map { alert.requireView().findViewById<android.widget.Button>(it) }.filter { it.isShown }.map { it.text.toString() }

    @Suppress("UNCHECKED_CAST")
    private fun sentCode(phone: String): String {
        val store = AppHarness.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(AppHarness.server)
        val codes = store.javaClass.getDeclaredField("otpByPhone").apply { isAccessible = true }.get(store) as Map<String, String>
        return codes.getValue(phone)
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

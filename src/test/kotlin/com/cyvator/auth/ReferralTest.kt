package com.cyvator.auth

import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.nav
import org.junit.Assert.assertEquals
import com.myperformanceiq.yogasix.R
import com.cyvator.auth.SignInTest.Companion.binding
import com.cyvator.auth.SignInTest.Companion.chromeInstalled
import com.cyvator.auth.SignInTest.Companion.screen
import com.cyvator.auth.SignInTest.Companion.tap
import com.cyvator.databinding.FragmentOnboardingBinding
import com.cyvator.onboarding.OnboardingFragment
import com.cyvator.referral.phone.PhoneFragment
import com.cyvator.referral.splash.ReferralSplashFragment
import databinding.FragmentPhoneBinding
import databinding.FragmentReferralSplashBinding
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A referred friend starts signing up by phone from the referral splash ("try a class"). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferralTest {

    @Test
    fun referredFriendAsksForCodeByPhone() {
        chromeInstalled()
        val activity = launchMain().get()
        tap(binding<FragmentOnboardingBinding>(screen<OnboardingFragment>(activity)).onboardingBottomSheet.actionButton)
        tap(binding<FragmentReferralSplashBinding>(screen<ReferralSplashFragment>(activity)).secondaryButton)
        val phoneScreen = screen<PhoneFragment>(activity)
        val phone = binding<FragmentPhoneBinding>(phoneScreen)
        screenshot(activity.window.decorView, "referral-phone")
        phone.ivPhone.editText.setText("5555550100")
        tap(phone.actionButton)

        // The server has sent a code to that phone, and the app shows the "code sent" alert.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.xpass_alert_fragment } }
        assertEquals(6, sentCode("5555550100").length)
    }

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

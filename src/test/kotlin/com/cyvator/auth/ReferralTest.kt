package com.cyvator.auth

import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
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

/** A referred friend signs up by phone from the referral splash. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferralTest {

    @Test
    fun referredFriendLooksUpPhone() {
        chromeInstalled()
        val activity = launchMain().get()
        tap(binding<FragmentOnboardingBinding>(screen<OnboardingFragment>(activity)).onboardingBottomSheet.actionButton)
        tap(binding<FragmentReferralSplashBinding>(screen<ReferralSplashFragment>(activity)).secondaryButton)
        val phoneScreen = screen<PhoneFragment>(activity)
        val phone = binding<FragmentPhoneBinding>(phoneScreen)
        screenshot(activity.window.decorView, "referral-phone")
        phone.ivPhone.editText.setText("5555550100")
        tap(phone.actionButton)
        try { waitFor { currentFragment(activity)?.takeIf { it !== phoneScreen } } } finally {
            println("DBG " + texts(activity.window.decorView) + " " + currentFragment(activity))
        }
        screenshot(activity.window.decorView, "referral-next")
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

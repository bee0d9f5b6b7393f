/*
 * Drives the sign-in screens end to end on Robolectric against the server AppHarness starts once
 * for the class. Most tests reach the login screen through reachLogin, which goes from launch
 * through onboarding, the referral splash and the email check. They then act on that screen and
 * check where navigation lands and what the app's authService holds. The companion helpers do the
 * waiting: screen waits for a fragment of the wanted type that has a view, binding reads its data
 * binding, and tap clicks only once a view is enabled and shown. ReferralTest imports and reuses
 * these helpers.
 */
package com.cyvator.auth

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Binder
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import app.onboarding2.ForgotPasswordBottomSheet
import com.cyvator.core.CyvatorApplication
import com.cyvator.databinding.FragmentOnboardingBinding
import com.cyvator.onboarding.OnboardingFragment
import com.cyvator.referral.splash.ReferralSplashFragment
import com.myperformanceiq.yogasix.R
import databinding.FragmentEmailCheckBinding
import databinding.FragmentLoginBinding
import databinding.FragmentReferralSplashBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A member signs in from the program's start: onboarding, the referral splash's sign-in, email check, then sign in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

    @Test
    fun memberSignsInFromStartAndLandsHome() {
        // reachLogin has already answered the location prompt, so the login screen is ready for
        // the password.
        val (activity, login) = reachLogin("member@example.com")
        screenshot(activity.window.decorView, "signin-login")
        binding<FragmentLoginBinding>(login).passwordEditText.setText("password1")
        tap(binding<FragmentLoginBinding>(login).submitButton)

        // Sign-in counts as done only when navigation reaches home_fragment; until then the block
        // yields null and the wait goes on.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        val authService = CyvatorApplication.application().appComponent.authService
        // The session must hold the server's account for this email, with first name Alex and
        // studio 101.
        assertTrue(authService.isSessionActive())
        assertEquals("Alex", authService.requireSession().firstName)
        assertEquals("101", authService.getStudioId())
        screenshot(activity.window.decorView, "signin-home")
    }

    @Test
    fun savedPasswordIsKeptUnderA2048BitKeyAndReadsBack() {
        // The sign-in uses studio 101, and the saved password and its key alias are tied to that
        // studio.
        AppHarness.signIn("member@example.com", "password1", "101")
        // The password is saved for the account switch, encrypted with the key pair made under email_location.
        val authService = CyvatorApplication.application().appComponent.authService
        assertEquals("password1", authService.getSavedPassword("member@example.com", "101"))
        val entry = java.security.KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            .getEntry("member@example.com_101", null) as java.security.KeyStore.PrivateKeyEntry
        // The modulus bit length is the size the app asked for: with no size and no RSA parameter
        // spec on its KeyGenParameterSpec, the generator falls back to 1024 bits and this check
        // fails.
        assertEquals(2048, (entry.certificate.publicKey as java.security.interfaces.RSAPublicKey).modulus.bitLength())
    }

    @Test
    fun wrongPasswordShowsServersMessage() {
        val (activity, login) = reachLogin("member@example.com")
        binding<FragmentLoginBinding>(login).passwordEditText.setText("not-my-password")
        tap(binding<FragmentLoginBinding>(login).submitButton)

        waitForText(activity.window.decorView, "Invalid email or password")
        // A failed sign-in must leave navigation on login_fragment and start no session.
        assertEquals(R.id.login_fragment, nav(activity).currentDestination?.id)
        assertFalse(CyvatorApplication.application().appComponent.authService.isSessionActive())
        screenshot(activity.window.decorView, "signin-wrong-password")
    }

    @Test
    fun emailCheckShowsValidationMessageAndHoldsSubmit() {
        // This runs before launch, as in reachLogin, so a custom-tabs bind made at startup finds
        // the service.
        chromeInstalled()
        val activity = launchMain().get()
        tap(binding<FragmentOnboardingBinding>(screen<OnboardingFragment>(activity)).onboardingBottomSheet.actionButton)
        // primaryButton is the splash's sign-in path, while ReferralTest takes secondaryButton for
        // the phone sign-up.
        tap(binding<FragmentReferralSplashBinding>(screen<ReferralSplashFragment>(activity)).primaryButton)
        val form = binding<FragmentEmailCheckBinding>(screen<EmailCheckFragment>(activity))

        // Empty: the required rule's message is blank, so none shows, and the email cannot be sent.
        form.inputText.setText("")
        // The button state follows the text through the form's validation, so the test waits for
        // it instead of reading it at once.
        waitFor { form.submitButton.takeIf { !it.isEnabled } }
        assertEquals(null, form.inputLayout.error)
        // Malformed: the email rule's message shows.
        form.inputText.setText("member@")
        waitForText(form.root, "Enter a valid email address.")
        assertFalse(form.submitButton.isEnabled)
        screenshot(activity.window.decorView, "email-check-malformed")
        // Well formed: the message goes and the email can be sent.
        form.inputText.setText("member@example.com")
        waitFor { form.submitButton.takeIf { it.isEnabled } }
        assertEquals(null, form.inputLayout.error)
    }

    @Test
    fun forgottenPasswordSendsReset() {
        val (activity, login) = reachLogin("member@example.com")
        tap(binding<FragmentLoginBinding>(login).root.findViewWithText("Reset your password?"))
        // The sheet is a child of the login fragment, found by its tag; the block yields null
        // until the sheet is attached.
        val sheet = waitFor { login.childFragmentManager.findFragmentByTag("forgot_password_bottom_sheet") as? ForgotPasswordBottomSheet }
        // findButton returns null while the dialog is still being built, which keeps the wait
        // going until a button exists.
        tap(waitFor { sheet.dialog?.findViewById<android.view.View>(android.R.id.content)?.let { findButton(it) } })

        // The reset request succeeded only if navigation reaches PasswordResetFragment and it
        // shows the confirmation text.
        val reset = screen<PasswordResetFragment>(activity)
        waitForText(reset.requireView(), "We sent you an email with a link to reset your password.")
        screenshot(activity.window.decorView, "password-reset")
    }

    /**
     * The server is started once for the whole class, so every test here shares its data.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()

        /** From the start to the sign-in screen as a member goes: onboarding, referral splash "sign in", email check. */
        fun reachLogin(email: String): Pair<MainActivity, LoginFragment> {
            // This must come before launchMain so the bind by component name succeeds once the
            // activity starts.
            chromeInstalled()
            val activity = launchMain().get()
            val onboarding = screen<OnboardingFragment>(activity)
            tap(binding<FragmentOnboardingBinding>(onboarding).onboardingBottomSheet.actionButton)
            // The seeded studios run a mobile offer, so onboarding goes on to the referral splash.
            val referral = screen<ReferralSplashFragment>(activity)
            tap(binding<FragmentReferralSplashBinding>(referral).primaryButton)
            val emailCheck = screen<EmailCheckFragment>(activity)
            binding<FragmentEmailCheckBinding>(emailCheck).inputText.setText(email)
            tap(binding<FragmentEmailCheckBinding>(emailCheck).submitButton)
            // The login screen is reached only after the email check gets this answer.
            declineLocation(activity)
            return activity to screen<LoginFragment>(activity)
        }

        /**
         * reified lets the cast to F be checked at run time. A fragment whose view is not yet
         * created is not returned, so its binding can be read at once.
         */
        inline fun <reified F : Fragment> screen(activity: MainActivity): F =
            waitFor { (currentFragment(activity) as? F)?.takeIf { it.view != null } }

        /**
         * The search is depth-first in child order and checks the view itself first; it returns
         * null when the tree has no Button.
         */
        fun findButton(view: android.view.View): android.widget.Button? = when (view) {
            is android.widget.Button -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it)) }
            else -> null
        }

        /**
         * FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
         * "Continue" also matches "Continue as guest". first() throws if nothing matches.
         */
        fun android.view.View.findViewWithText(text: String): android.view.View =
            ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.first()

        /**
         * getBinding returns the binding attached to the fragment's root view. The !! throws when
         * the layout was not inflated through data binding, and a T that differs from the layout's
         * binding class fails with a cast error.
         */
        fun <T : ViewDataBinding> binding(fragment: Fragment): T = DataBindingUtil.getBinding<T>(fragment.requireView())!!

        /** Taps a view once its bindings are applied and it is enabled, as a member can. */
        fun tap(view: android.view.View) {
            // A disabled or hidden view is waited on rather than clicked, so a tap is not lost
            // before the screen enables its button.
            waitFor { view.takeIf { it.isEnabled && it.isShown } }
            view.performClick()
        }

        /** Chrome's custom-tabs service binds by name, as on a device (Robolectric would connect and disconnect with none). */
        fun chromeInstalled() = shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), Binder())

        /** The member answers the location prompt the email check raises before it looks the email up: not now. */
        fun declineLocation(activity: MainActivity) {
            // The wait goes on until the activity's last permission request includes fine
            // location; an earlier request without it is left unanswered.
            val request = waitFor {
                shadowOf(activity).lastRequestedPermission
                    ?.takeIf { android.Manifest.permission.ACCESS_FINE_LOCATION in it.requestedPermissions }
            }
            // The answer repeats the request code and permissions and gives one PERMISSION_DENIED
            // per permission, so two requested permissions give two denials.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
    }
}

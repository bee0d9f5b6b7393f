/*
 * Opens the account screen in a signed-in MainActivity. It checks that the screen shows the
 * member's full name and that none of its visible text contains the session's access token.
 */
package com.cyvator

import androidx.browser.customtabs.CustomTabsService
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.open
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitForText
import com.cyvator.core.CyvatorApplication
import com.myperformanceiq.yogasix.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /** The account screen's header shows the member's name, never the session's access token. */
    @Test
    fun accountHeaderShowsNameNotToken() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        signIn()
        // The session is read after signIn, so its name and token are the ones the screen
        // receives; !! fails the test if either is missing.
        val session = CyvatorApplication.application().appComponent.authService.getSession()!!
        val activity = launchMain().get()
        val root = open(activity, R.id.account_detail_fragment).requireView()
        waitForText(root, session.fullName!!)
        // Runs only after the name has appeared, so the screen holds its data when the token is
        // searched for; only visible, non-blank texts are checked.
        assertFalse(texts(root).any { it.contains(session.accessToken!!) })
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

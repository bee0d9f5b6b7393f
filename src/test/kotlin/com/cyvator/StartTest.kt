/*
 * Launches MainActivity without signing in and checks that the graph starts at the splash screen.
 * It then waits for the splash to route on, accepting either onboarding or the email check as the
 * next screen, and saves a picture at each stage.
 */
package com.cyvator

import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.waitFor
import com.myperformanceiq.yogasix.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: CyvatorApplication, MainActivity, the splash screen, and a new member routed
 * on from it. Also the README's start command: it prints what the first screens show and saves a
 * picture of each under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun startsOnSplashAndRoutesNewMemberOn() {
        val activity = launchMain().get()
        val navController = nav(activity)
        // This checks the graph's start destination, not the screen shown, which may already have
        // moved on.
        assertEquals(R.id.splash_fragment, navController.graph.startDestination)
        screenshot(activity.window.decorView, "start-splash")

        // Waits for the first destination that is not the splash; a route to any other screen
        // fails the assertion below.
        val next = waitFor { navController.currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        println("Next screen: " + activity.resources.getResourceEntryName(next))
        assertTrue(next == R.id.onboarding_fragment || next == R.id.email_check_fragment)
        screenshot(activity.window.decorView, "start-next")
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

package com.cyvator.account

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.open
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import com.myperformanceiq.yogasix.R
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The studios area's jobs: the studio map and search, studio detail and favourite, the studio switch sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudiosJobsTest {

    @Before
    fun noChromeOnDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun signedInMain(): MainActivity {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        return activity
    }

    /** Taps the shown view with [text], as the member does. */
    private fun tap(root: View, text: String) {
        waitFor { views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }.performClick()
        waitFor { true }
    }

    @Test
    fun memberWithoutLocationFindsAStudioByName() {
        val activity = signedInMain()
        val root = open(activity, R.id.studios_fragment).requireView()
        // No location permission yet: the screen asks first; the member declines.
        waitForText(root, "Find Studio studios near you")
        tap(root, "Not now")
        waitFor { views(root).none { it is TextView && it.isShown && it.text.toString() == "Not now" }.takeIf { it } }
        // The studios come from the server for the default location; the search filters them by name.
        val search = views(root).filterIsInstance<EditText>().first()
        search.setText("river")
        waitForText(root, "Sample Yoga Riverside")
        println("TEXTS " + texts(root))
        screenshot(activity.window.decorView, "studios-search")
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

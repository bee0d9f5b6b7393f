package com.cyvator.xpass

import android.content.Intent
import android.net.Uri
import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.myperformanceiq.yogasix.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XpassEntryTest {

    @Test
    fun xpassTabOpensOnboardingForNewXpassMember() {
        // TEMP until the lead's harness takes Airship off
        if (!com.urbanairship.UAirship.isFlying()) com.urbanairship.UAirship.takeOff(org.robolectric.RuntimeEnvironment.getApplication(), com.urbanairship.AirshipConfigOptions.newBuilder().setAppKey("k").setAppSecret("s").build())
        // The test device has no Custom Tabs browser: binding to it fails, as on a phone without Chrome.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        runCatching { signIn() }.onFailure { println("SIGNIN FAILED $it") }
        val controller = launchMain()
        val activity = controller.get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        println("after splash: " + activity.resources.getResourceEntryName(nav(activity).currentDestination!!.id))
        nav(activity).navigate(R.id.xpass_graph)
        val dest = waitFor(30_000) { nav(activity).currentDestination?.id?.takeIf { it != R.id.home_fragment && it != R.id.xpass_fragment } }
        println("xpass dest: " + activity.resources.getResourceEntryName(dest))
        screenshot(activity.window.decorView, "xpass-entry")
        // sign in: the login page opens in the browser, which hands back an xpass/login link with the token
        activity.findViewById<android.view.View>(R.id.btnLogin).performClick()
        val browser = waitFor { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }
        println("browser: " + browser.data)
        val d2 = waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.xpass_onboarding_fragment } }
        println("XP after login tap: " + activity.resources.getResourceEntryName(d2))
        screenshot(activity.window.decorView, "xpass-after-login")
        currentFragment(activity)?.let { println("XP alert: " + app.location.AppNavigator.getParams(it)?.let { m -> com.google.gson.Gson().toJson(m) }) }
        val token = webLogin("member@example.com", "password1")
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yogasix://xpass/login?accessToken=$token"))).resume()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.xpass_choose_studio_fragment } }
        val f = waitFor { currentFragment(activity)?.view }
        runCatching { waitFor(15_000) { texts(f).takeIf { it.size > 3 } } }
        screenshot(activity.window.decorView, "xpass-choose")
    }

    /** The xpass login page: POST xpass/sessions, answering the user with its access token. */
    private fun webLogin(email: String, password: String): String {
        val c = java.net.URL(AppHarness.server.baseUrl() + "api/xpass/sessions").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(org.json.JSONObject().put("email", email).put("password", password).toString().toByteArray()) }
        return org.json.JSONObject(c.inputStream.bufferedReader().readText()).getJSONObject("user").getString("access_token")
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

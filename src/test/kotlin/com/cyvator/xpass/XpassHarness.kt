/*
 * Shared helpers for the xpass tests: a view-tree walk, the app's xpass cache, a direct sign-in to
 * the stub server, and the set-up and tear-down of a kept xpass session. keptXpassSession runs in
 * @Before, before the app is launched. endXpassSession runs in @After, because the token, the user
 * and the static flags outlive a test.
 */
package com.cyvator.xpass

import android.view.View
import com.cyvator.AppHarness
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// What the xpass tests share.

internal fun allViews(v: View): List<View> =
    listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

/**
 * Looked up afresh on each call from the running application's component.
 */
internal fun xpassCache() = com.cyvator.core.CyvatorApplication.application().appComponent.getAnalytics()

/** Signs in to the stub server's xpass part as the web login does; returns the member's xpass token. */
internal fun webLogin(email: String, password: String): String {
    // Posts the credentials as JSON; the response's user object carries access_token. On an error
    // status, reading inputStream throws, which fails the calling test.
    val c = java.net.URL(AppHarness.server.baseUrl() + "api/xpass/sessions").openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(JSONObject().put("email", email).put("password", password).toString().toByteArray()) }
    return JSONObject(c.inputStream.bufferedReader().readText()).getJSONObject("user").getString("access_token")
}

/**
 * A job of a member whose xpass session the app kept from an earlier run: the device has no Custom Tabs browser (see
 * XpassEntryTest), the job starts from the seed (a fresh server on the same port), the xpass screens' static flags are
 * reset and the app holds the member's xpass token, which is returned.
 */
internal fun keptXpassSession(): String {
    shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
    AppHarness.stopServer()
    AppHarness.startServer()
    com.cyvator.xpass.screens.xpass.XpassFragment.setLoaded(false)
    app.location.AppNavigator.publish(false)
    val token = webLogin("member@example.com", "password1")
    // The token is stored in the app's cache before the activity launches, so the xpass tab starts
    // already signed in.
    kotlinx.coroutines.runBlocking { xpassCache().setAccessToken(token) }
    return token
}

/** The xpass token and flags outlive the test: later tests start signed out. */
internal fun endXpassSession() {
    // Clears both the token and the user that keptXpassSession and the app stored, then resets the
    // same two flags.
    kotlinx.coroutines.runBlocking { xpassCache().setAccessToken(""); xpassCache().setUser(null) }
    com.cyvator.xpass.screens.xpass.XpassFragment.setLoaded(false)
    app.location.AppNavigator.publish(false)
}

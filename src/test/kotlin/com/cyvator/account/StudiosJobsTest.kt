/*
 * Drives the studios screens of the signed-in app against the stub server that the companion
 * starts once for the class, checking both what the member sees and what the server and device end
 * up holding. The UI tests sign in, open a destination and walk the view tree with views, shown
 * and tap, and they poll through waitFor until a lambda returns non-null. Server state is read
 * over plain HTTP with a fresh session for the seeded member. The last test builds
 * StudiosViewModel by hand from the app component and drives it with StudiosEvent values, reading
 * its state after each one.
 */
package com.cyvator.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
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
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.LocationDefaults
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.studios.StudiosEvent
import com.cyvator.logic.studios.StudiosViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.myperformanceiq.yogasix.R
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import studio.toStudioDto

/** The studios area's jobs: the studio map and search, studio detail and favourite, the studio switch sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudiosJobsTest {

    @Before
    fun noChromeOnDevice() {
        // Robolectric refuses to bind any service for the custom-tabs action, so during every test
        // the app finds no custom-tabs browser to connect to.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /**
     * Walks the tree depth-first, parent before children, and includes ViewGroups themselves, so a
     * matching container is found as well as a leaf.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** Waits until the screen shows [text], letting frames pass (lists lay out their rows on a frame). */
    private fun shown(root: View, text: String): String = waitFor {
        // Advancing the main looper's clock by 20 ms each poll lets posted work and frame
        // callbacks run, so list rows get laid out between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        texts(root).firstOrNull { it.contains(text) }
    }

    private fun signedInMain(email: String = "member@example.com", password: String = "password1"): MainActivity {
        signIn(email, password)
        val activity = launchMain().get()
        // Waits until the destination is something other than the splash, so callers never start
        // on a screen that is still routing.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        return activity
    }

    /** Taps the shown view with [text], as the member does. */
    private fun tap(root: View, text: String) {
        // Matches the exact text, and only views that are shown, so a hidden copy of the same
        // label is never clicked.
        waitFor { views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }.performClick()
        waitFor { true }
    }

    @Test
    fun memberWithoutLocationFindsAStudioByName() {
        val activity = signedInMain()
        val root = open(activity, R.id.studios_fragment).requireView()
        // No location permission yet: the screen asks first; the member declines.
        waitForText(root, "Find Studio studios near you")
        screenshot(activity.window.decorView, "studios-prompt")
        tap(root, "Not now")
        // takeIf turns false into null, so the wait lasts until no visible "Not now" remains,
        // meaning the prompt has gone.
        waitFor { views(root).none { it is TextView && it.isShown && it.text.toString() == "Not now" }.takeIf { it } }
        // The studios come from the server for the default location (none in sight on the absent map);
        // the search filters them by name.
        shown(root, "No studios here")
        screenshot(activity.window.decorView, "studios-map")
        // The search field is taken to be the first EditText in the tree.
        val search = views(root).filterIsInstance<EditText>().first()
        search.setText("river")
        shown(root, "Sample Yoga Riverside")
        // Proves the search removed the other studios instead of just adding the match.
        assertFalse(texts(root).any { it.contains("Downtown") })
        screenshot(activity.window.decorView, "studios-search")
    }

    /** What the stub server holds: GET [path] with a fresh session of the seeded member. */
    private fun serverGet(path: String, email: String, password: String): JsonObject {
        // A fresh login for each read means the token never goes stale between calls; the token is
        // read from user.access_token in the response.
        val login = http("POST", "sessions", null, """{"email":"$email","password":"$password"}""")
        return http("GET", path, login.getAsJsonObject("user").get("access_token").asString, null)
    }

    private fun http(method: String, path: String, token: String?, body: String?): JsonObject {
        // Trimming a trailing slash from the base keeps exactly one slash before "api", so a base
        // ending in "/" and path "sessions" still gives base + "/api/sessions".
        val c = URL(AppHarness.server.baseUrl().trimEnd('/') + "/api/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // The whole body is read and parsed as one JSON object; for an error status getInputStream
        // throws instead of returning a body.
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * Returns the location_id of each favourite in the order the server lists them.
     */
    private fun serverFavouriteStudios(email: String, password: String): List<String> =
        serverGet("favorite_locations", email, password).getAsJsonArray("locations").map { it.asJsonObject.get("location_id").asString }

    @Test
    fun memberMakesAStudioTheirFavouriteFromItsDetail() {
        val activity = signedInMain("newbie@example.com", "password2")
        // The studio map opens a studio's detail with its id (StudiosDirections.studioDetail).
        val root = open(activity, R.id.studio_detail_fragment, bundleOf("studio_id" to "102")).requireView()
        waitForText(root, "22 River Rd")
        screenshot(activity.window.decorView, "studio-detail")
        // The heart is the first shown, enabled floating action button; the cast turns a
        // non-matching view into null, so the wait continues.
        val heart = waitFor { views(root).firstOrNull { it is FloatingActionButton && it.isShown && it.isEnabled } as FloatingActionButton? }
        // The original drawable is kept so that a change of the heart can later be detected by
        // object identity.
        val notFavourite = heart.drawable
        heart.performClick()
        // Polls the server until the favourites are exactly ["102"], so extra or duplicate entries
        // keep the wait going.
        waitFor { serverFavouriteStudios("newbie@example.com", "password2").takeIf { it == listOf("102") } }
        // Saved on the device too, and the heart shows it.
        val studios = CyvatorApplication.application().appComponent.studioRepository
        // The query is subscribed on the io scheduler and blockingGet holds the test thread until
        // it returns.
        waitFor { studios.isFavoriteStudio("102").subscribeOn(Schedulers.io()).blockingGet().takeIf { it } }
        // Enabled again and showing a different drawable object means the request has finished and
        // the icon has changed.
        waitFor { heart.takeIf { it.isEnabled && it.drawable !== notFavourite } }
    }

    @Test
    fun memberSwitchesToTheStudioOfAPackage() {
        // The member signed in at Riverside before, so the device keeps that password, and is now at Downtown.
        signIn(locationId = "102", locationName = "Sample Yoga Riverside")
        val activity = signedInMain()
        val app = CyvatorApplication.application().appComponent
        val riverside = app.studioRepository.getStudioDetails("102").subscribeOn(Schedulers.io()).blockingGet()
        // What the packages screen hands the sheet when a plan of another studio is picked.
        val switch = StudioSwitchDto(app.authService.requireStudio().toStudioDto(), riverside.toStudioDto(), eventName = "Choose Plans Screen")
        nav(activity).navigate(R.id.display_studio_switch, bundleOf("studio_args" to switch))
        // The sheet is looked up by class simple name among the main container's child fragments,
        // and its view is null until it has been created.
        val sheet = waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments
            .lastOrNull { it.javaClass.simpleName == "StudioSwitchFragment" }?.view }
        shown(sheet, "Sample Yoga Riverside")
        screenshot(sheet, "studio-switch")
        // Waits for the sheet's progress bar to be hidden before the first shown Button is
        // clicked.
        waitFor { views(sheet).firstOrNull { it is ProgressBar }?.takeIf { !it.isShown } }
        waitFor { views(sheet).firstOrNull { it is Button && it.isShown } }.performClick()
        // Signed in at Riverside with the saved password; the member is told of the new home studio.
        waitFor { app.authService.getCurrentStudio()?.id?.takeIf { it == "102" } }
        // Any child fragment's view showing the confirmation question ends the wait.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments
            .mapNotNull { it.view }.firstOrNull { v -> texts(v).contains("Switch to Sample Yoga Riverside?") } }
    }

    @Test
    fun studiosMapMarksFavouritesFillsTheCarouselFromTheMapAndSearches() {
        signIn("newbie@example.com", "password2") // the device keeps Downtown as the member's studio
        val c = CyvatorApplication.application().appComponent
        // The view model is built directly from the app component's dependencies, so its states
        // can be checked without any view.
        val vm = StudiosViewModel(c.schedulerProvider, c.studioRepository, c.authService, c.userRepository, c.scheduleRepository,
            c.getLocalization(), c.errorHandler, c.eventTracker, c.geocoderService)
        // Until the member has answered the location prompt, an unavailable location loads nothing.
        vm.onViewEvent(StudiosEvent.LocationUnavailable)
        assertTrue(vm.getState().showLocationPermissionPrompt)
        assertTrue(vm.getState().isLoading && vm.getState().nearbyStudios.isEmpty())
        // Declining loads the studios around the default location; favourites are matched by studio id.
        vm.onViewEvent(StudiosEvent.PermissionResult(false))
        val studios = waitFor { vm.getState().nearbyStudios.takeIf { it.isNotEmpty() } }
        assertEquals(LocationDefaults.getDefaultLocation(), vm.getState().userLocation)
        // Favourite flags are compared per studio id: before any toggle, only 101 is a favourite
        // and 102 and 201 are not.
        assertEquals(mapOf("101" to true, "102" to false, "201" to false), studios.associate { it.id to it.isFavorite })
        // The carousel holds the studios whose markers the map shows.
        assertTrue(vm.getState().carouselItems.isEmpty())
        // The carousel is rebuilt from the ids of the markers the map reports, here only 102.
        vm.onViewEvent(StudiosEvent.MarkersUpdated(setOf("102"), false))
        assertEquals(listOf("102"), vm.getState().carouselItems.map { it.id })
        // Text search over the loaded studios; no match shows an empty, visible result list; clearing hides it.
        vm.onViewEvent(StudiosEvent.SearchTextChanged("river"))
        assertEquals(listOf("102"), waitFor { vm.getState().searchItems.takeIf { it.isNotEmpty() } }.map { it.id })
        vm.onViewEvent(StudiosEvent.SearchTextChanged("pilates"))
        // A search with no match keeps the result list visible but empty; only clearing the text,
        // below, hides it.
        waitFor { vm.getState().takeIf { it.searchItems.isEmpty() && it.isSearchResultVisible } }
        vm.onViewEvent(StudiosEvent.SearchTextChanged(""))
        waitFor { vm.getState().takeIf { !it.isSearchResultVisible } }
        // Toggling a favourite on the map: saved on the server and on the device under the studio's name.
        vm.onViewEvent(StudiosEvent.FavoriteToggled(studios.first { it.id == "102" }))
        // The toggle is complete when the carousel entry is a favourite and no request is in
        // flight.
        waitFor { vm.getState().carouselItems.single().favoriteState.takeIf { it.isFavorite && !it.isRequestInProgress } }
        assertTrue(vm.getState().nearbyStudios.first { it.id == "102" }.isFavorite)
        assertEquals(listOf("102"), serverFavouriteStudios("newbie@example.com", "password2"))
        val saved = c.userRepository.getFavorites("STUDIO").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("Sample Yoga Riverside", saved.first { it.id == "102" }.name)
    }

    companion object {
        /**
         * One server is shared by every test in the class, from the first test until the last one
         * has finished.
         */
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

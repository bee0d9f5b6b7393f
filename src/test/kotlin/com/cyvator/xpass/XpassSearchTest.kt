package com.cyvator.xpass

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.location.XpassLocationManager
import app.model.Brand
import app.model.DistanceFilter
import app.model.IntroStep
import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassIntroModel
import com.cyvator.xpass.screens.search.XpassSearchFragment
import com.cyvator.xpass.screens.search.maps.SearchMapHandler
import com.cyvator.xpass.screens.search.maps.XpassSearchMapView
import com.google.android.material.tabs.TabLayout
import com.myperformanceiq.yogasix.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import screens.filter.FilterOptionModel
import screens.filter.FilterViewModel

/**
 * The xpass tab's intro, offer and download screens, and its search: studios by list and map, the filter screen
 * and the city search, against the stub server's xpass part.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the search tab's header leaves too little of Robolectric's default one
class XpassSearchTest {

    @Before
    fun device() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        com.cyvator.xpass.screens.xpass.XpassFragment.setLoaded(false)
        app.location.AppNavigator.publish(false)
    }

    @Test
    fun onboardingOfferIntroAndDownloadScreens() {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        activity.setTab(R.id.xpass_graph)
        destination(activity, R.id.xpass_onboarding_fragment)
        // Through the onboarding pages; the last page's button redeems the offer
        repeat(3) { activity.findViewById<View>(R.id.btnPagerNext).performClick(); idle(); idle() }
        destination(activity, R.id.xpass_offer_promo_fragment)
        // The offer is the server's default xpass package
        val offer = waitFor { currentFragment(activity)?.view }
        waitForText(offer, "Pay as you go")
        waitForText(offer, "Buy credits when you need them.")
        screenshot(activity.window.decorView, "xpass-offer")
        // Without an xpass sign-in, redeeming opens the login page first
        offer.findViewById<View>(R.id.btnRedeemOffer).performClick()
        openedLink(activity, "auth/login")
        offer.findViewById<View>(R.id.btnClose).performClick()
        destination(activity, R.id.xpass_fragment)

        // The intro the home screen opens for an xpass member; signing up goes on to the account check
        nav(activity).navigate(R.id.display_xpass_intro_dialog,
            android.os.Bundle().apply { putSerializable("model", XpassIntroModel(IntroStep.WELCOME)) })
        destination(activity, R.id.xpass_intro_fragment)
        val intro = waitFor { currentFragment(activity)?.view }
        waitForText(intro, "One pass, many studios")
        waitForText(intro, "Get started")
        intro.findViewById<View>(R.id.btnSignUp).performClick()
        destination(activity, R.id.email_check_fragment)

        // The download screen: brands and reviews, and its button opens the download page
        AppHarness.open(activity, R.id.xpass_download_fragment)
        val download = waitFor { currentFragment(activity)?.view }
        waitForText(download, "Jamie L.")
        screenshot(activity.window.decorView, "xpass-download")
        allViews(download).first { (it as? android.widget.Button)?.text == "Download the app" }.performClick()
        openedLink(activity, "studio-pass")
    }

    @Test
    fun offerShowsTheSignInLinkThatOpensTheLoginPage() {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        activity.setTab(R.id.xpass_graph)
        destination(activity, R.id.xpass_onboarding_fragment)
        repeat(3) { activity.findViewById<View>(R.id.btnPagerNext).performClick(); idle(); idle() }
        destination(activity, R.id.xpass_offer_promo_fragment)
        // Without an xpass sign-in, the offer offers the sign-in link as soon as it shows
        val offer = waitFor { currentFragment(activity)?.view }
        waitForText(offer, "Already a member? Sign in")
        offer.findViewById<View>(R.id.btnLogin).performClick()
        openedLink(activity, "auth/login")
    }

    @Test
    fun filterNarrowsStudiosAndClasses() {
        val activity = openXpassTab()
        var search = searchTab(activity)
        // The studios tab lists every studio within 50 miles of the member's studio
        waitForText(search, "Sample Cycle Uptown")
        waitForText(search, "Sample Yoga Riverside")
        screenshot(activity.window.decorView, "xpass-search-studios")
        search.findViewById<View>(R.id.btnFilter).performClick()
        destination(activity, R.id.xpass_filter_fragment)
        val filter = waitFor { currentFragment(activity)?.view }
        waitForText(filter, "1 mile or less")
        checkBox(filter, "1 mile or less").performClick()
        waitFor { checkBox(filter, "1 mile or less").takeIf { it.isChecked } }
        screenshot(activity.window.decorView, "xpass-filter")
        filter.findViewById<View>(R.id.btnSave).performClick()
        destination(activity, R.id.xpass_fragment)
        search = searchTab(activity)
        // Only the member's own studio is within a mile; Riverside (2.3 mi) and Uptown (3.2 mi) are gone
        waitFor { idle(); texts(search).takeIf { "Sample Yoga Downtown" in it } }
        screenshot(activity.window.decorView, "xpass-search-filtered")
        assertFalse(texts(search).any { it == "Sample Yoga Riverside" || it == "Sample Cycle Uptown" })
        // The classes the server returns for the filter are all at that studio (today's, while any remain)
        search.findViewById<View>(R.id.btnClasses).performClick()
        val held = org.json.JSONObject(java.net.URL(AppHarness.server.baseUrl() + "api/xpass/schedule_entries?date=${java.time.LocalDate.now()}&location_id=101")
            .readText()).getJSONArray("schedule_entries").length()
        val rows = waitFor { idle(); texts(search).filter { " • " in it }.takeIf { r -> held == 0 || r.any { it.endsWith("• Sample Yoga Downtown") } } }
        assertTrue(rows.toString(), rows.all { it.endsWith("• Sample Yoga Downtown") })
    }

    @Test
    fun eveningFilterListsTodaysEveningClasses() {
        val activity = openXpassTab()
        var search = searchTab(activity)
        waitForText(search, "Sample Cycle Uptown")
        search.findViewById<View>(R.id.btnFilter).performClick()
        destination(activity, R.id.xpass_filter_fragment)
        val filter = waitFor { currentFragment(activity)?.view }
        for (label in listOf("3 miles or less", "Evening (4-10PM)")) {
            waitForText(filter, label)
            checkBox(filter, label).performClick()
            waitFor { checkBox(filter, label).takeIf { it.isChecked } }
        }
        filter.findViewById<View>(R.id.btnSave).performClick()
        destination(activity, R.id.xpass_fragment)
        search = searchTab(activity)
        // The filtered search has loaded once Uptown (3.2 mi) has left the studios
        waitFor { idle(); texts(search).takeIf { "Sample Yoga Riverside" in it && "Sample Cycle Uptown" !in it } }
        search.findViewById<View>(R.id.btnClasses).performClick()
        // The server's classes of today's evening (4-10 pm) within 3 miles of the member's studio; none late at night
        val all = org.json.JSONObject(java.net.URL(AppHarness.server.baseUrl() + "api/xpass/schedule_entries?date=${java.time.LocalDate.now()}&lat=33.6846&lng=-117.8265&distance=3")
            .readText()).getJSONArray("schedule_entries").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val evening = all.map { it to java.time.Instant.parse(it.getString("starts_at")).atZone(java.time.ZoneId.systemDefault()).toLocalTime() }
            .filter { (_, at) -> at in java.time.LocalTime.of(16, 0)..java.time.LocalTime.of(22, 0) }
            .map { (c, at) -> c.getJSONObject("instructor").getString("name") + " • " + c.getJSONObject("location").getString("name") +
                " | Today - " + java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US).format(at).lowercase() + " - " + c.getInt("duration") + " mins" }
        // The member scrolls the classes to the end, reading each row's instructor, studio, day and time
        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.viewSchedule)
        val rows = sortedSetOf<String>()
        do {
            idle()
            (0 until list.childCount).map { texts(list.getChildAt(it)) }.filter { r -> r.any { " • " in it } }
                .forEach { r -> rows += r.first { " • " in it } + " | " + r.first { it.endsWith(" mins") } }
        } while (list.canScrollVertically(1).also { if (it) list.scrollBy(0, list.height / 2) })
        screenshot(activity.window.decorView, "xpass-search-evening")
        assertEquals(evening.sorted(), rows.toList())
    }

    @Test
    fun filterOptionsToggleRevertAndApply() {
        val component = com.cyvator.core.CyvatorApplication.application().appComponent
        val published = mutableListOf<Any>()
        component.getLocalization().results.subscribe { published += it }
        val vm = FilterViewModel(component.getImageLoader(), XpassLocationManager(component.authService), component.getLocalization())
        var unchanged = 0
        vm.noChangesEvent.observeForever { unchanged++ }
        // Nothing changed yet: reverting only says so
        vm.revertFilters(); idle()
        assertEquals(1, unchanged)
        // Distance holds one value: a second tick replaces the first, unticking clears it
        vm.onOptionClicked(FilterOptionModel(DistanceFilter.MILE1, false))
        vm.onOptionClicked(FilterOptionModel(DistanceFilter.MILE3, false))
        assertEquals(DistanceFilter.MILE3, vm.filterParams.distance)
        vm.onOptionClicked(FilterOptionModel(DistanceFilter.MILE3, true))
        assertNull(vm.filterParams.distance)
        // Brands are a set: all start ticked, unticking one keeps the others
        vm.onOptionClicked(FilterOptionModel(Brand.CYCLEBAR, true))
        assertFalse(Brand.CYCLEBAR in vm.filterParams.brands)
        assertTrue(Brand.YOGASIX in vm.filterParams.brands)
        // Applying hands the filter to the search; reverting a changed filter restores the defaults
        vm.applyFilters()
        assertTrue(published.any { it is ViewEvent.XpassFilterUpdate<*> && it.model === vm.filterParams })
        vm.revertFilters(); idle()
        assertEquals(XpassFilterParamsModel(), vm.filterParams)
        assertEquals(1, unchanged)
    }

    @Test
    @Config(shadows = [TownGeocoder::class])
    fun pickedCitySearchesThereAndMapHoldsStudios() {
        val activity = openXpassTab()
        var search = searchTab(activity)
        waitForText(search, "Sample Cycle Uptown")
        screenshot(activity.window.decorView, "xpass-search-town-field")
        // The town field in the search header, tapped where it shows on the phone's screen
        tapOnScreen(activity, search.findViewById<View>(R.id.lblHint))
        destination(activity, R.id.xpass_city_search_fragment)
        val cities = waitFor { currentFragment(activity)?.view }
        // The towns of the studios the server lists; typing narrows them
        waitForText(cities, "Irvine, Ca")
        tapOnScreen(activity, cities.findViewById(R.id.ivSearch))
        cities.findViewById<android.widget.EditText>(R.id.ivSearch).setText("tus")
        waitFor { idle(); texts(cities).takeIf { "Tustin, Ca" in it && "Irvine, Ca" !in it } }
        screenshot(activity.window.decorView, "xpass-city-search")
        tapOnScreen(activity, cities.findViewById<View>(R.id.btnSelect))
        destination(activity, R.id.xpass_fragment)
        search = searchTab(activity)
        // The search now runs from Tustin: its field shows the town and the nearest studio heads the list
        waitFor { idle(); texts(search.findViewById(R.id.searchView)).takeIf { "Tustin, CA" in it } }
        assertEquals("Sample Yoga Riverside", texts(search).first { it.startsWith("Sample ") })
        // The map tab shows the map, which holds the studios found there
        search.findViewById<TabLayout>(R.id.tlMapItems).getTabAt(1)!!.select()
        waitFor { idle(); search.findViewById<View>(R.id.viewMapContainer).takeIf { it.isShown } }
        val map = (currentFragment(activity)!!.childFragmentManager.fragments.first { it is XpassSearchFragment && it.isResumed })
            .childFragmentManager.findFragmentById(R.id.viewMap) as XpassSearchMapView
        assertTrue(map.isAdded)
        val handler = XpassSearchMapView::class.java.getDeclaredField("searchMapHandler").apply { isAccessible = true }.get(map) as SearchMapHandler
        assertEquals(listOf("Sample Yoga Riverside", "Sample Yoga Downtown", "Sample Cycle Uptown"), handler.getStudios().map { it.name })
        screenshot(activity.window.decorView, "xpass-search-map")
    }

    @Test
    fun comingSoonStudioIsNoFavoriteOnTheMap() {
        // Riverside opens soon; the member, who favours no studio, opens the search
        fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        val studio = (field(field(AppHarness.server, "store")!!, "studios") as Map<*, *>)["102"] as com.google.gson.JsonObject
        studio.addProperty("coming_soon", true)
        try {
            val activity = openXpassTab()
            waitForText(searchTab(activity), "Sample Yoga Riverside")
            val fragment = currentFragment(activity)!!.childFragmentManager.fragments.first { it is XpassSearchFragment && it.isResumed }
            val studios = waitFor { (field(fragment, "viewMapHandler") as SearchMapHandler).getStudios().takeIf { s -> s.any { it.identifier == "102" } } }
            assertFalse(studios.filter { it.favorite }.map { it.name }.toString(), studios.any { it.favorite })
        } finally {
            studio.addProperty("coming_soon", false)
        }
    }

    /** Taps the middle of view with a finger: the touch goes to the window, which hands it to what lies there. */
    private fun tapOnScreen(activity: MainActivity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = activity.window.decorView
        assertTrue("$view is not on the screen at $x,$y (${view.width}x${view.height})",
            view.isShown && view.width > 0 && view.height > 0 && x < window.width && y < window.height)
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun openXpassTab(): MainActivity {
        signIn()
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        activity.setTab(R.id.xpass_graph)
        var closed = false
        waitFor {
            if (!closed && nav(activity).currentDestination?.id == R.id.xpass_onboarding_fragment) {
                closed = activity.findViewById<View>(R.id.btnClose)?.performClick() == true
            }
            activity.findViewById<TabLayout>(R.id.tabs_layout)?.takeIf { it.tabCount == 4 && nav(activity).currentDestination?.id == R.id.xpass_fragment }
        }
        return activity
    }

    private fun searchTab(activity: MainActivity): View {
        activity.findViewById<TabLayout>(R.id.tabs_layout).getTabAt(1)!!.select()
        return waitFor {
            idle()
            currentFragment(activity)!!.childFragmentManager.fragments
                .firstOrNull { it is XpassSearchFragment && it.isResumed }?.view
        }
    }

    /** Waits for a link the app opens (other started activities, e.g. permission requests, are passed over). */
    private fun openedLink(activity: MainActivity, part: String) = waitFor {
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.dataString?.contains(part) == true }
    }

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun destination(activity: MainActivity, id: Int) = waitFor { nav(activity).currentDestination?.id?.takeIf { it == id } }

    private fun checkBox(root: View, label: String): CheckBox =
        allViews(root).last { v -> v is ViewGroup && texts(v).contains(label) && allViews(v).any { it is CheckBox } }
            .let { row -> allViews(row).first { it is CheckBox } as CheckBox }

    /** The device's geocoder: it knows the towns of the seed studios. */
    @Implements(Geocoder::class)
    class TownGeocoder {
        @Implementation
        fun getFromLocationName(name: String, max: Int, a: Double, b: Double, c: Double, d: Double): List<Address> =
            listOf("Tustin" to doubleArrayOf(33.7458, -117.8262), "Irvine" to doubleArrayOf(33.6846, -117.8265))
                .filter { name.startsWith(it.first) }.map { (town, at) ->
                    Address(java.util.Locale.US).apply { locality = town; adminArea = "CA"; latitude = at[0]; longitude = at[1] }
                }
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

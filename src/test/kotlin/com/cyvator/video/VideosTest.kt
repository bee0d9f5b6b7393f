package com.cyvator.video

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
import com.cyvator.gofragment.GoOnboardingFragment
import com.cyvator.xplussubscription.XplusSubscriptionFragment
import com.myperformanceiq.yogasix.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import app.mapper.toPlanDto
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInPlayStore
import app.mapper.SubscriptionState
import com.revenuecat.purchases.Purchases
import okhttp3.OkHttpClient
import android.os.Looper
import app.brand.Brand
import app.services.VideoRepository
import app.video.di.VideoDetailsViewModelFactory
import com.cyvator.core.mvp.NavigationAction.DisplayScreen
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.zypeapi.PlansApi
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request
import android.widget.TextView
import com.cyvator.core.CyvatorApplication
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import io.reactivex.schedulers.Schedulers
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue
import androidx.browser.customtabs.CustomTabsService
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideosTest {

    /** Signs in and starts MainActivity; waits until the splash screen has routed on. */
    private fun start(email: String = "member@example.com", password: String = "password1"): MainActivity {
        // as on a device without Chrome: the custom-tab service does not bind
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        signIn(email, password)
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        return activity
    }

    /** The video section, opened as the home and account screens open it. */
    private fun openVideos(email: String = "member@example.com", password: String = "password1"): Pair<MainActivity, VideosFragment> {
        val activity = start(email, password)
        nav(activity).navigate(R.id.display_vod_section)
        return activity to shown<VideosFragment>(activity)
    }

    /** Taps the view showing [text] (the nearest clickable view holding it). */
    private fun tap(root: View, text: String) {
        var v: View = waitFor { findText(root, text) }
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    private fun findText(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    private fun shownLabels(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shownLabels(v.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified T : Fragment> shown(activity: MainActivity): T =
        waitFor { (currentFragment(activity) as? T)?.takeIf { it.view != null } }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun browsesPlaylistsAndFiltersTheirVideos() {
        CyvatorApplication.application().appComponent.preferences.hasSeenOnboarding = true // a returning member: home
        val activity = start()
        // the member's five tabs, each label whole within a phone's screen; the Videos tab opens the video section
        val tabs = activity.findViewById<View>(R.id.bottom_nav)
        val labels = waitFor { shownLabels(tabs).takeIf { it.size == 5 } }
        assertEquals(listOf("Home", "Classes", "Schedule", "Videos", "XPASS"), labels.map { it.text.toString() })
        val screen = activity.resources.displayMetrics.widthPixels
        labels.forEach { t ->
            val at = IntArray(2).also { t.getLocationOnScreen(it) }
            assertTrue("'${t.text}' at ${at[0]}+${t.width}", at[0] >= 0 && at[0] + t.width <= screen && t.layout.getLineWidth(0) <= t.width)
        }
        tap(tabs, "Videos")
        val videos = shown<VideosFragment>(activity)
        try { waitForText(videos.requireView(), "Sculpt Classes") } finally { screenshot(activity.window.decorView, "videos") }
        tap(videos.requireView(), "Flow Classes")
        val category = shown<VideoCategoryFragment>(activity)
        try { waitForText(category.requireView(), "Power Flow") } finally { screenshot(activity.window.decorView, "video-category") }
        assertTrue(texts(category.requireView()).containsAll(listOf("Morning Flow", "Quick Flow")))
        assertTrue(lightOnDark(category.requireView(), "Flow Classes")) // the title, readable on the app bar
        screenshot(activity.window.decorView, "video-category")

        // the filter button, shown with its word at the foot of the list, opens the filters
        assertTrue(waitFor { findText(category.requireView(), "Filter") }.let { it.isShown && it.width > 0 && it.height > 0 })
        tap(category.requireView(), "Filter")
        val filters = shown<VideosFilterFragment>(activity)
        tap(filters.requireView(), "High")
        screenshot(activity.window.decorView, "video-filters")
        tap(filters.requireView(), "Save")
        val filtered = shown<VideoCategoryFragment>(activity).requireView()
        waitFor { texts(filtered).takeIf { "Power Flow" in it && "Morning Flow" !in it } }
    }

    /** Whether the text view showing [text] is light on a dark ground: the nearest colour behind it. */
    private fun lightOnDark(root: View, text: String): Boolean {
        val view = findText(root, text) as TextView
        var ground: View = view
        while (ground.background !is ColorDrawable) ground = ground.parent as View
        return Color.luminance(view.currentTextColor) > 0.7f && Color.luminance((ground.background as ColorDrawable).color) < 0.2f
    }

    private fun clickableImage(v: View): View? = when {
        v is ImageView && v.hasOnClickListeners() && v.visibility == View.VISIBLE -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { clickableImage(v.getChildAt(it)) }
        else -> null
    }

    private fun player(activity: MainActivity): ExoPlayer =
        waitFor { (shown<VideoPlayerFragment>(activity).requireView().findViewById<PlayerView>(R.id.player_view).player as? ExoPlayer)
            ?.takeIf { it.currentMediaItem != null } }

    @Test
    fun playsTheServersStreamAndKeepsWatchProgress() {
        val (activity, videos) = openVideos()
        tap(videos.requireView(), "Flow Classes")
        val category = shown<VideoCategoryFragment>(activity).requireView()
        waitForText(category, "Morning Flow")
        tap(category, "Morning Flow")
        val details = shown<VideoDetailsFragment>(activity).requireView()
        waitForText(details, "Wake up the body.")
        waitForText(details, "30:00") // the length of a video that is not live
        // the member holds a subscription: once it is known, the locked overlay with its offer goes
        waitFor { texts(details).takeIf { "Subscribe to watch this video." !in it } }
        screenshot(activity.window.decorView, "video-details")

        clickableImage(details)!!.performClick() // the thumbnail plays the video
        val player = player(activity)
        screenshot(activity.window.decorView, "video-player")
        assertEquals(AppHarness.server.baseUrl() + "player/manifest/v1.m3u8?api_key=YOUR_ZYPE_API_KEY",
            player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(1_800_000L, waitFor { player.duration.takeIf { it > 0 } }) // the stream's playlist is loaded
        player.seekTo(60_000)
        activity.onBackPressed()
        shown<VideoDetailsFragment>(activity)
        val repository = CyvatorApplication.application().appComponent.videoRepository
        assertEquals(60_000L, waitFor { repository.getVideoState("v1").subscribeOn(Schedulers.io()).blockingGet().playbackPosition.takeIf { it > 0 } })

        clickableImage(shown<VideoDetailsFragment>(activity).requireView())!!.performClick()
        assertEquals(60_000L, player(activity).currentPosition)
    }

    @Test
    fun theAppBarsCloseLeavesTheDetailsForTheCategory() {
        val (activity, videos) = openVideos()
        tap(videos.requireView(), "Flow Classes")
        waitForText(shown<VideoCategoryFragment>(activity).requireView(), "Morning Flow")
        tap(shown<VideoCategoryFragment>(activity).requireView(), "Morning Flow")
        val details = shown<VideoDetailsFragment>(activity).requireView()
        waitForText(details, "Wake up the body.")
        // the app bar's navigation (close) button; the layout gives it no icon, so it is taken from the toolbar
        val toolbar = find(details, Toolbar::class.java)!!
        (Toolbar::class.java.getDeclaredField("mNavButtonView").apply { isAccessible = true }.get(toolbar) as View).performClick()
        shown<VideoCategoryFragment>(activity) // back on the list, not sent to sign-in or the subscription offer
    }

    /** The video ids the member's Zype consumer holds as favourites on the server. */
    private fun serverFavorites(): String {
        val token = CyvatorApplication.application().appComponent.authService.getZypeToken()!!
        val url = AppHarness.server.baseUrl() + "zype/consumers/${token.zypeUserId}/video_favorites?access_token=${token.accessToken}"
        return OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
    }

    @Test
    fun bookmarksAVideoAndRemovesIt() {
        val (activity, videos) = openVideos()
        waitFor { findDescribed(videos.requireView(), "Bookmarks") } // the home is ready once its plans have come
        tap(videos.requireView(), "Flow Classes")
        val category = shown<VideoCategoryFragment>(activity).requireView()
        waitForText(category, "Power Flow")
        tap(category, "Power Flow")
        val details = shown<VideoDetailsFragment>(activity).requireView()
        waitForText(details, "A strong vinyasa.")
        waitFor { find(details, CheckBox::class.java) }.performClick() // shown once the subscription is known
        waitFor { serverFavorites().takeIf { "\"video_id\":\"v2\"" in it } }
        // and the app has stored it too: the bookmarks screen reads the app's bookmark cache, which the toggle fills
        // only after the server answers
        val repository = CyvatorApplication.application().appComponent.videoRepository
        waitFor { repository.getBookmarks().subscribeOn(Schedulers.io()).blockingGet().takeIf { b -> b.any { it.videoId == "v2" } } }

        activity.onBackPressed()
        activity.onBackPressed()
        val home = shown<VideosFragment>(activity).requireView()
        waitFor { findDescribed(home, "Bookmarks") }.performClick()
        val bookmarks = shown<BookmarksFragment>(activity).requireView()
        waitForText(bookmarks, "Power Flow")
        screenshot(activity.window.decorView, "bookmarks")
        assertTrue(lightOnDark(bookmarks, "Bookmarks") && lightOnDark(bookmarks, "Edit")) // the app bar's title and action
        tap(bookmarks, "Power Flow")
        val bookmarked = shown<VideoDetailsFragment>(activity).requireView()
        waitFor { find(bookmarked, CheckBox::class.java)?.takeIf { it.isChecked } }!!.performClick()
        waitFor { serverFavorites().takeIf { "v2" !in it } }
        activity.onBackPressed()
        val after = shown<BookmarksFragment>(activity).requireView()
        waitFor { texts(after).takeIf { "Power Flow" !in it } }
    }

    @Test
    fun unpaidMemberIsOfferedTheSubscriptionAndVideosStayLocked() {
        val (activity, videos) = openVideos("newbie@example.com", "password2")
        waitForText(videos.requireView(), "Get YogaSix GO")
        screenshot(activity.window.decorView, "videos-unpaid")
        tap(videos.requireView(), "Flow Classes")
        val category = shown<VideoCategoryFragment>(activity).requireView()
        waitForText(category, "Morning Flow")
        tap(category, "Morning Flow")
        val detailsScreen = shown<VideoDetailsFragment>(activity)
        val details = detailsScreen.requireView()
        waitForText(details, "Subscribe to watch this video.")
        // the member plays once the screen holds the plans with the host brand's
        val hostPlans = VideoDetailsFragment::class.java.getDeclaredField("zypeUpsellPlans").apply { isAccessible = true }
        waitFor { (hostPlans.get(detailsScreen) as List<*>).takeIf { it.isNotEmpty() } }
        screenshot(activity.window.decorView, "video-details-locked")
        clickableImage(details)!!.performClick() // play: locked, so the offer opens instead of the player
        val upsell = shown<UpsellFragment>(activity).requireView()
        waitForText(upsell, "Get YogaSix GO now")
        waitForText(upsell, "All brands for 19.99")
        screenshot(activity.window.decorView, "upsell")
        tap(upsell, "YogaSix only for 14.99") // Play has no such product for this device: nothing is bought
        assertTrue(StandInPlayStore.getAcknowledgedTokens().isEmpty())
        assertTrue(currentFragment(activity) is UpsellFragment)
    }

    @Test
    fun upsellPlansOfTheHostBrandAreNotReplacedByAnEarlierLoadAnsweringLast() {
        signIn("newbie@example.com", "password2")
        val component = CyvatorApplication.application().appComponent
        val repository = component.videoRepository
        // the details screen's first plans load (before the host brand is set) answers last: its plans request is held
        // (the first made on this thread: screens of earlier tests may still ask for plans on other threads)
        val testThread = Thread.currentThread()
        val plansApi = VideoRepository::class.java.getDeclaredField("plansApi").apply { isAccessible = true }
        val real = plansApi.get(repository) as PlansApi
        val release = CompletableSubject.create()
        val heldOut = CountDownLatch(1)
        val heldEnded = CountDownLatch(1)
        val calls = AtomicInteger()
        plansApi.set(repository, object : PlansApi by real {
            override fun getPlans(queryOptions: Map<String, Any>, authType: String) = real.getPlans(queryOptions, authType).let {
                if (Thread.currentThread() !== testThread || calls.getAndIncrement() > 0) it
                else it.delaySubscription(release).doOnSubscribe { heldOut.countDown() }.doFinally { heldEnded.countDown() }
            }
        })
        try {
            val viewModel = VideoDetailsViewModelFactory.newViewModel(repository, component.authService, component.getLocalization(),
                component.errorHandler, component.eventTracker, component.scheduleRepository, component.schedulerProvider)
            val answers = mutableListOf<UpsellScreenParams>()
            viewModel.getNavigationActions().subscribe { action ->
                ((action as? DisplayScreen)?.data as? UpsellScreenParams)?.let { answers += it }
            }
            assertTrue(heldOut.await(20, TimeUnit.SECONDS)) // the brandless load's request is out
            viewModel.inputs.getUpsellPlans(Brand.from("yogasix")) // as the screen does once its view is ready
            assertTrue(waitFor { answers.lastOrNull()?.hostPlans }.isNotEmpty())
            release.onComplete()
            assertTrue(heldEnded.await(20, TimeUnit.SECONDS))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(answers.last().hostPlans!!.isNotEmpty())
        } finally {
            plansApi.set(repository, real)
        }
    }

    @Test
    fun storePurchaseTheServerCannotVerifyLeavesTheMemberUnpaid() {
        val (activity, _) = openVideos("newbie@example.com", "password2")
        val plan = CyvatorApplication.application().appComponent.videoRepository.getPlans()
            .subscribeOn(Schedulers.io()).blockingGet().first { it.marketplaceIds.googlePlay == "ondemand_monthly" }.toPlanDto()
        nav(activity).navigate(VideoScreens.purchaseVodScreen(plan))
        val purchase = shown<PurchaseSubscriptionFragment>(activity).requireView()
        waitForText(purchase, "Start")
        // the test's own call: this device's Play store sells the plan and completes the next purchase
        StandInPlayStore.addProduct("""{"productId":"ondemand_monthly","type":"subs","title":"On Demand Monthly"}""")
        StandInPlayStore.queuePurchase("ondemand_monthly", "subs",
            Purchase("""{"productId":"ondemand_monthly","purchaseToken":"tok-1","purchaseState":1}""", "sig"))
        tap(purchase, waitFor { texts(purchase).firstOrNull { it.startsWith("Start") } })
        waitForText(activity.window.decorView, "Something went wrong. Please try again.") // the server refused the receipt
        screenshot(activity.window.decorView, "purchase-refused")
        assertTrue(StandInPlayStore.getAcknowledgedTokens().isEmpty())
        assertTrue(currentFragment(activity) is PurchaseSubscriptionFragment)
    }

    @Test
    fun goOnboardingAndXplusActivationWithoutAStoreSubscription() {
        val activity = start()
        nav(activity).navigate(R.id.display_goonboarding)
        val go = shown<GoOnboardingFragment>(activity).requireView()
        waitForText(go, "Classes anywhere")
        screenshot(activity.window.decorView, "go-onboarding")

        nav(activity).navigate(R.id.display_xplus_subscription) // as the account screen opens it
        val xplus = shown<XplusSubscriptionFragment>(activity).requireView()
        tap(xplus, "Activate video subscription")
        waitForText(activity.window.decorView, "No subscription found") // restore finds nothing to activate

        // the test's own call: the store holds an XPlus subscription for the member's subscription user
        Purchases.grantSubscriptionsForTest(Purchases.sharedInstance.appUserID, setOf("xplus_monthly"))
        tap(xplus, "Activate video subscription")
        waitForText(activity.window.decorView, "Your subscription is active.")
        screenshot(activity.window.decorView, "xplus-activate")
    }

    @Test
    fun subscriptionStatusFollowsTheZypeConsumer() {
        val repository = CyvatorApplication.application().appComponent.videoRepository
        start("newbie@example.com", "password2")
        // no subscription and the trial not yet used: the plan is offered with its trial days
        val offer = repository.getSubscriptionStatus().subscribeOn(Schedulers.io()).blockingGet() as SubscriptionState.NeedSubscription
        assertEquals("ondemand_monthly" to 7, offer.plan.skuId to offer.plan.trialPeriodDays)
        assertTrue(repository.getVodSubscriptions().subscribeOn(Schedulers.io()).blockingGet().isEmpty())

        signIn() // the member with a web subscription
        assertEquals(SubscriptionState.NoSubscription, repository.getSubscriptionStatus().subscribeOn(Schedulers.io()).blockingGet())
        assertTrue(repository.getVodSubscriptions().subscribeOn(Schedulers.io()).blockingGet().single().isMultiple)
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        v.visibility != View.VISIBLE -> null
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    private fun findDescribed(v: View, description: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v.contentDescription == description -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findDescribed(v.getChildAt(it), description) }
        else -> null
    }

    @After
    fun emptyPlayStore() = StandInPlayStore.reset()

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

package com.cyvator.stats

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyvator.AppHarness
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.MainActivity
import com.cyvator.core.home.entities.Milestone
import com.cyvator.databinding.LayoutMilestoneAchievementBinding
import com.cyvator.home.HomeDestinations
import com.cyvator.referral.DisplayInviteContactsFragmentArgs
import com.cyvator.widget.chart.PerformanceBarChart
import app.milestone.describe
import app.milestone.getBadgeResId
import com.google.gson.JsonObject
import com.myperformanceiq.yogasix.R
import java.io.File
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The stats area's jobs from MainActivity, signed in as the seeded member against the stub server: performance
 * activity and history, milestone detail and sharing, refer a friend, inviting a contact, and the web view.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatsJobsTest {

    @Test
    fun activityChartsCompletedClassesAndOpensHistory() {
        Member.signIn()
        val activity = launchMain().get()
        val stats = go(activity, R.id.display_performance_stats, R.id.performance_stats_fragment).requireView()
        // The seeded member's three completed classes: this month's chart, and the milestone count.
        waitForText(stats, DateTime.now().toString("MMM yyyy"))
        assertTrue(texts(stats).containsAll(listOf("3", "classes taken")))
        screenshot(activity.window.decorView, "stats-activity")

        click(stats, "Activity history")
        val history = waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == R.id.performance_history_fragment }?.view }
        waitForText(history, "Sample Cycle Uptown")
        // Newest first: the classes of one, two and three days ago.
        assertEquals(listOf("Yoga Flow", "Ride", "Yoga Flow"), texts(history).filter { it == "Yoga Flow" || it == "Ride" })
        screenshot(activity.window.decorView, "stats-history")
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun activityTextsStayWholeWithinAPhoneScreen() {
        Member.signIn()
        val activity = launchMain().get()
        val stats = go(activity, R.id.display_performance_stats, R.id.performance_stats_fragment).requireView()
        waitForText(stats, "500 classes")
        // The member scrolls down to the goal card with its milestones.
        val list = stats.findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(activity.window.decorView, "stats-phone")
        // The goal sentence and every other text lie whole within the screen's width; the milestones row scrolls
        // sideways, and swiped to its end its last milestones lie whole within the screen too.
        val screen = activity.resources.displayMetrics.widthPixels
        fun View.shownTexts() = findViewsOf(TextView::class.java).filter { it.isShown && it.width > 0 && !it.text.isNullOrBlank() }
        fun assertWhole(t: TextView) {
            val at = IntArray(2).also { t.getLocationOnScreen(it) }
            val inside = t.width - t.totalPaddingLeft - t.totalPaddingRight + 1
            assertTrue("'${t.text}' at ${at[0]}+${t.width}", at[0] >= 0 && at[0] + t.width <= screen &&
                (0 until t.layout.lineCount).all { t.layout.getLineWidth(it) <= inside })
        }
        val milestones = stats.findViewById<RecyclerView>(R.id.home_goal_milestones)
        val shown = stats.shownTexts() - milestones.shownTexts().toSet()
        assertTrue(shown.any { it.id == R.id.home_goal_title })
        shown.forEach(::assertWhole)
        milestones.scrollBy(screen, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val last = milestones.shownTexts().filter { it.text.toString() in listOf("500 classes", "1000 classes") }
        assertEquals(2, last.size)
        last.forEach(::assertWhole)
        screenshot(activity.window.decorView, "stats-phone-milestones")
        // The attendance chart names each time slot, every name drawn whole within the chart.
        val chart = stats.findViewsOf(PerformanceBarChart::class.java).single()
        val drawn = mutableListOf<Triple<String, Float, Float>>()
        chart.draw(object : Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                val w = paint.measureText(text)
                val left = when (paint.textAlign) { Paint.Align.CENTER -> x - w / 2; Paint.Align.RIGHT -> x - w; else -> x }
                drawn += Triple(text, left, left + w)
            }
        })
        assertTrue(drawn.map { it.first }.containsAll(listOf("Early", "Morning", "Midday", "Afternoon", "Evening")))
        drawn.forEach { (text, left, right) -> assertTrue("'$text' at $left..$right", left >= 0 && right <= chart.width) }
    }

    @Test
    fun milestoneDetailSharesTheAchievementThroughTheFileProvider() {
        Member.signIn()
        val activity = launchMain().get()
        go(activity, R.id.display_performance_stats, R.id.performance_stats_fragment)
        // As the activity screen opens a reached milestone: the first one, for the member's three classes.
        nav(activity).navigate(HomeDestinations.viewMilestone(Milestone(0, 3, 1), 0L, activity.getString(R.string.brand_name), false))
        val detail = waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == R.id.milestone_detail_fragment }?.view }
        waitForText(detail, activity.getString(R.string.body_milestone_reached_message))
        screenshot(activity.window.decorView, "stats-milestone")

        // The member sees the Share button and taps it.
        waitForText(detail, activity.getString(R.string.action_share))
        click(detail, activity.getString(R.string.action_share))
        val chooser = started(Intent.ACTION_CHOOSER)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("image/png", share.type)
        assertEquals("${activity.packageName}.provider", uri.authority)
        // The shared uri names the card the screen drew into the cache.
        val png = File(activity.externalCacheDir, uri.lastPathSegment!!).readBytes()
        assertTrue(png.size > 100 && png[1] == 'P'.code.toByte())
    }

    @Test
    fun milestoneShareCardShowsTheTitleAboveTheMessage() {
        // The card filled as the milestone screen fills it before drawing it into the shared image.
        val context = RuntimeEnvironment.getApplication()
        val milestone = Milestone(0, 3, 1)
        val card = LayoutInflater.from(context).inflate(R.layout.layout_milestone_achievement, null, false)
        DataBindingUtil.bind<LayoutMilestoneAchievementBinding>(card)!!.apply {
            title = milestone.describe(context)
            subtitle = "I reached my first class!"
            position = milestone.getBadgeResId()
            executePendingBindings()
        }
        assertEquals(listOf(milestone.describe(context), "I reached my first class!"), texts(card))
    }

    @Test
    fun referAFriendShowsTheOfferAndLeadsToInvitingContacts() {
        Member.signIn()
        val activity = launchMain().get()
        // As the home and account menus open it: with the referral offer the app stored from mobile_offers.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        val offer = activity.preferenceStore.referAFriend
        nav(activity).navigate(HomeDestinations.referAFriend(offer))
        val refer = waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == R.id.refer_friend_fragment }?.view }
        waitForText(refer, "Invite a friend by text.")
        assertTrue(texts(refer).contains("Give a free class"))
        screenshot(activity.window.decorView, "stats-refer")

        click(refer, activity.getString(R.string.action_invite_friends))
        val invite = waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == R.id.invite_contacts_fragment } }
        assertEquals("Join me for a free class!", invite.requireArguments().getString("sms_body_message"))
    }

    @Test
    fun invitingAContactTextsThemAndRecordsTheProspect() {
        Member.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = launchMain().get()
        // As the refer screen opens it; with contacts allowed, the invite screen goes on to the list.
        nav(activity).navigate(DisplayInviteContactsFragmentArgs.create("Join me for a free class!"))
        val list = waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == R.id.invite_contact_list_fragment }?.view }
        waitForText(list, "Jamie Rivera")
        // The number no region accepts is left out; the others are grouped under their initial.
        assertEquals(listOf("J", "Jamie Rivera", "(650) 253-0000"), texts(list).filter { it.startsWith("J") || it.startsWith("(") })
        screenshot(activity.window.decorView, "stats-invite-list")

        click(list, "Jamie Rivera")
        val sms = started(Intent.ACTION_SENDTO)
        assertEquals("smsto:(650) 253-0000", sms.data.toString())
        assertEquals("Join me for a free class!", sms.getStringExtra("sms_body"))
        val prospect = waitFor { prospects().firstOrNull { it.get("phone").asString == "6502530000" } }
        assertEquals("Jamie", prospect.get("first_name").asString)
        assertEquals("Rivera", prospect.get("last_name").asString)
    }

    @Test
    fun webViewOpensTheLinkTheScreenPasses() {
        Member.signIn()
        val activity = launchMain().get()
        val url = AppHarness.server.baseUrl() + "static/locations/101/waiver"
        // As the home screen opens a card's link (no location permission: the plain link is loaded).
        nav(activity).navigate(HomeDestinations.webView(url))
        val page = waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == R.id.web_view_fragment }?.view }
        val webView = waitFor { page.findViewsOf(WebView::class.java).firstOrNull() }
        assertEquals(url, waitFor { shadowOf(webView).lastLoadedUrl })
        assertTrue(webView.settings.javaScriptEnabled)
    }

    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOf(type) }
        else -> emptyList()
    }

    /** What the stub server now holds as prospects. */
    @Suppress("UNCHECKED_CAST")
    private fun prospects(): List<JsonObject> {
        val store = AppHarness.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(AppHarness.server)
        return synchronized(store) {
            (store.javaClass.getDeclaredField("prospects").apply { isAccessible = true }.get(store) as List<JsonObject>).toList()
        }
    }

    /** The device's phone book: one contact with a valid number, one with a number no region accepts. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                addRow(arrayOf("Jamie Rivera", "650-253-0000"))
                addRow(arrayOf("Kim Short", "12"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The next screen the app starts with [action], past the others (such as permission requests). */
    private fun started(action: String): Intent = waitFor {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.action == action }
    }

    /** Taps the view showing [text] (or the row holding it), as the member does. */
    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = waitFor { find(root) }
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        assertTrue(view.performClick())
    }

    /** Follows the app's action [action] and waits for its destination [destination] to show. */
    private fun go(activity: MainActivity, action: Int, destination: Int, args: Bundle? = null): Fragment {
        nav(activity).navigate(action, args)
        return waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == destination && it.view != null } }
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

/** Signs the seeded member in, on a device without Chrome: no custom-tabs service binds, so links open through ACTION_VIEW. */
object Member {
    fun signIn() {
        AppHarness.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }
}

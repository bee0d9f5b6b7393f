package com.cyvator.stats

import com.cyvator.AndroidKeyStoreStandIn
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.nav
import com.cyvator.MainActivity
import android.os.Bundle
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.ContactsContract
import com.cyvator.referral.DisplayInviteContactsFragmentArgs
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import android.content.Intent
import android.net.Uri
import java.io.File
import com.cyvator.core.home.entities.Milestone
import com.cyvator.home.HomeDestinations
import androidx.fragment.app.Fragment
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitForText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.cyvator.AppHarness.waitFor
import com.myperformanceiq.yogasix.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.browser.customtabs.CustomTabsService
import org.robolectric.annotation.GraphicsMode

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
    fun milestoneDetailSharesTheAchievementThroughTheFileProvider() {
        Member.signIn()
        val activity = launchMain().get()
        go(activity, R.id.display_performance_stats, R.id.performance_stats_fragment)
        // As the activity screen opens a reached milestone: the first one, for the member's three classes.
        nav(activity).navigate(HomeDestinations.viewMilestone(Milestone(0, 3, 1), 0L, activity.getString(R.string.brand_name), false))
        val detail = waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == R.id.milestone_detail_fragment }?.view }
        waitForText(detail, activity.getString(R.string.body_milestone_reached_message))
        screenshot(activity.window.decorView, "stats-milestone")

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
    fun referAFriendShowsTheOfferAndLeadsToInvitingContacts() {
        Member.signIn()
        val activity = launchMain().get()
        // As the home and account menus open it: with the referral offer the app stored from mobile_offers.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        val offer = activity.preferenceStore.referAFriend
        nav(activity).navigate(HomeDestinations.referAFriend(offer))
        val refer = waitFor { currentFragment(activity)?.takeIf { nav(activity).currentDestination?.id == R.id.refer_friend_fragment }?.view }
        try { waitForText(refer, "Invite a friend by text.") } finally { println("DBG refer " + texts(refer) + " offer=" + offer) }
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
        try { waitForText(list, "Jamie Rivera") } finally { val rv = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContactList); println("DBG list " + texts(list) + " n=" + rv.adapter?.itemCount + " " + rv.width + "x" + rv.height + " kids=" + rv.childCount + " req=" + rv.isLayoutRequested + " parent=" + list.width + "x" + list.height + " lm=" + rv.layoutManager + " vis=" + rv.visibility) }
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

/**
 * Signs the seeded member in. Until the shared harness covers them, two gaps of the test host are bridged here:
 * Airship is taken off (the logout inside sign-in calls UAirship.shared()), and the key store answers
 * KeyStore.getEntry, which RsaKeystoreCipher uses.
 */
object Member {
    fun signIn() {
        if (Security.getProvider("AndroidKeyStore") !is EntryProvider) {
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(EntryProvider())
        }
        if (!UAirship.isFlying()) UAirship.takeOff(RuntimeEnvironment.getApplication(),
            AirshipConfigOptions.newBuilder().setAppKey("key").setAppSecret("secret").build())
        AppHarness.signIn()
        // A device without Chrome: no custom-tabs service binds, so links open through ACTION_VIEW.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    class EntryProvider : Provider("AndroidKeyStore", "1.0", "key store stand-in with entries") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyPairGenerator.RSA", AndroidKeyStoreStandIn.Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        private val d = KeyStore.getInstance("AndroidKeyStore", AndroidKeyStoreStandIn()).apply { load(null) }
        override fun engineGetEntry(alias: String, p: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            d.getKey(alias, null)?.let { KeyStore.PrivateKeyEntry(it as PrivateKey, d.getCertificateChain(alias)) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = d.getKey(alias, password)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = d.getCertificateChain(alias)
        override fun engineGetCertificate(alias: String): Certificate? = d.getCertificate(alias)
        override fun engineGetCreationDate(alias: String) = d.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) = d.deleteEntry(alias)
        override fun engineAliases() = d.aliases()
        override fun engineContainsAlias(alias: String) = d.containsAlias(alias)
        override fun engineSize() = d.size()
        override fun engineIsKeyEntry(alias: String) = d.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}

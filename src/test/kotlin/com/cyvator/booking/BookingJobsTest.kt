package com.cyvator.booking

import com.cyvator.AndroidKeyStoreStandIn
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.waitForText
import com.cyvator.AppHarness.waitFor
import com.cyvator.MainActivity
import com.cyvator.classes.ClassDetailFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingJobsTest {

    @Test
    fun classScheduleShowsTheStudiosClasses() {
        val (activity, schedule) = openSchedule()
        waitForText(schedule.requireView(), "Yoga Flow")
        waitForText(schedule.requireView(), "Ben Cho")
        screenshot(activity.window.decorView, "schedule")
    }

    @Test
    fun classRowOpensClassDetail() {
        val (activity, schedule) = openSchedule()
        tap(schedule.requireView(), "Yoga Sculpt")
        val detail = waitFor { AppHarness.currentFragment(activity)?.takeIf { it is ClassDetailFragment && it.view != null } }
        waitForText(detail.requireView(), "Ben Cho")
        screenshot(activity.window.decorView, "class-detail")
    }

    @Test
    fun memberBooksAClassFromItsDetail() {
        val (activity, schedule) = openSchedule()
        tap(schedule.requireView(), "Yoga Sculpt")
        val detail = waitFor { AppHarness.currentFragment(activity)?.takeIf { it is ClassDetailFragment && it.view != null } }
        tap(detail.requireView(), "Book")
        val sheet = waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is BookingConfirmationFragment && it.view != null } }
        repeat(20) { waitFor { true }; Thread.sleep(100) }
        screenshot(sheet.requireView(), "booking-confirmation")
    }

    /** Signs in, starts the app and opens the Classes tab, closing the filter tutorial shown on the first visit. */
    private fun openSchedule(): Pair<MainActivity, Fragment> {
        Member.signIn()
        val activity = launchMain().get()
        val nav = AppHarness.nav(activity)
        nav.navigate(R.id.classes_schedule_fragment)
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.new_features_tutorial_sheet } }
        nav.popBackStack()
        return activity to waitFor { AppHarness.currentFragment(activity)?.takeIf { it is ClassesScheduleFragment && it.view != null } }
    }

    /** Taps the view showing [text] (or the nearest clickable parent of it). */
    private fun tap(root: View, text: String) {
        waitForText(root, text)
        var view: View? = find(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = Member.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}

/**
 * Signs the seeded member in for the booking tests. Until the shared harness covers them, two gaps of the test host
 * are bridged here: Airship is taken off (logout during sign-in calls UAirship.shared()), and the key-store stand-in
 * answers KeyStore.getEntry, which RsaKeystoreCipher uses.
 */
object Member {
    fun startServer() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.insertProviderAt(EntryProvider(), 1)
        AppHarness.startServer()
    }

    fun signIn() {
        if (!UAirship.isFlying()) UAirship.takeOff(RuntimeEnvironment.getApplication(),
            AirshipConfigOptions.newBuilder().setAppKey("key").setAppSecret("secret").build())
        AppHarness.signIn()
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

package com.cyvator.stats

import com.cyvator.AndroidKeyStoreStandIn
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.currentFragment
import com.cyvator.AppHarness.nav
import com.cyvator.MainActivity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyvator.AppHarness.screenshot
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitForText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.joda.time.DateTime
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
        try { waitForText(history, "Yoga Flow") } finally {
        screenshot(activity.window.decorView, "stats-history") }
    }

    /** Taps the view showing [text], as the member does. */
    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        assertTrue(waitFor { find(root) }.performClick())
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

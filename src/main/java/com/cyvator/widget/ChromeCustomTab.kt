/*
 * Opens URLs in a Chrome custom tab while a connection to Chrome's custom tabs service is up, and
 * otherwise falls back to a plain ACTION_VIEW intent. bind stores the context and starts binding.
 * The connection callback fills customTabsClient, which isConnected checks on each openUrl. As a
 * LifecycleObserver it disconnects on ON_DESTROY, dropping both client and context, so bind must
 * be called again before a later openUrl does anything.
 */
package com.cyvator.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.myperformanceiq.yogasix.R
import ui.extensions.getColorCompat
import app.image.addHttpScheme

class ChromeCustomTab(private val isEnabled: Boolean = true): LifecycleObserver {

    /**
     * Set by bind and cleared by disconnect; while it is null, openUrl and launchCustomTab do
     * nothing.
     */
    private var context: Context? = null
    private var customTabsClient: CustomTabsClient? = null
    private var serviceConnection: CustomTabsServiceConnection? = null

    fun bind(context: Context) {
        this.context = context
        bindService()
    }

    fun openUrl(url: String) {
        val urlWithScheme = addHttpScheme(url)
        // Binding is asynchronous, so an openUrl right after bind takes the fallback path until
        // onCustomTabsServiceConnected has run.
        if (isConnected) {
            launchCustomTab(urlWithScheme)
        } else {
            context?.let {
                it.startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(urlWithScheme)))
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onContainerDestroyed() {
        disconnect()
    }

    private fun bindService() {
        val context = context ?: return
        // Only an already connected client stops a new binding.
        if (customTabsClient != null) return

        val serviceConnection = object : CustomTabsServiceConnection() {

            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                customTabsClient = client
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                customTabsClient = null
            }
        }
        this.serviceConnection = serviceConnection
        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", serviceConnection)
    }

    private val isConnected: Boolean get() = customTabsClient != null

    private fun launchCustomTab(url: String) {
        val context = context ?: return
        val customTabsIntent = CustomTabsIntent.Builder(createSession())
            .setToolbarColor(getToolbarColor(context))
            .setShowTitle(true)
            .build()

        // NEW_TASK allows starting from a non-Activity context, NO_HISTORY keeps the tab out of
        // the back stack, and SINGLE_TOP reuses it when it is already on top.
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    private fun disconnect() {
        // A second call finds context already null, so unbindService is skipped through the safe
        // call.
        val connection = serviceConnection ?: return
        context?.unbindService(connection)
        customTabsClient = null
        context = null
    }

    private fun createSession(): CustomTabsSession? {
        // Reached only from launchCustomTab, which openUrl calls only when isConnected is true, so
        // the client is non-null here.
        return customTabsClient!!.newSession(NavigationCallback())
    }

    private fun getToolbarColor(context: Context): Int {
        // isEnabled true picks colorSecondary and false picks colorPrimary for the tab toolbar.
        val resId = if (isEnabled) {
            R.color.colorSecondary
        } else {
            R.color.colorPrimary
        }
        return context.getColorCompat(resId)
    }

    private class NavigationCallback : CustomTabsCallback() {
        /**
         * Navigation events are ignored; the callback exists only to pass to newSession.
         */
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {}
    }

}

// Stand-in for RevenueCat's com.revenuecat.purchases.PurchasesConfiguration (SDK not served here).
package com.revenuecat.purchases

import android.content.Context

/**
 * Unlike the SDK, holds only the context, API key and app user ID.
 */
open class PurchasesConfiguration(builder: Builder) {
    val context: Context = builder.context
    val apiKey: String = builder.apiKey
    val appUserID: String? = builder.appUserID

    open class Builder(val context: Context, val apiKey: String) {
        internal var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        open fun build(): PurchasesConfiguration = PurchasesConfiguration(this)
    }
}

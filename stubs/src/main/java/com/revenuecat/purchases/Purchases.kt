// Stand-in for RevenueCat's com.revenuecat.purchases.Purchases (SDK not served here): no store or backend, so every user is unpaid (no active subscription) unless a test grants one.
package com.revenuecat.purchases

import android.util.Log
import java.util.UUID

class Purchases private constructor(configuration: PurchasesConfiguration) {

    /** The current app user id; anonymous until logIn. */
    @get:Synchronized
    var appUserID: String = configuration.appUserID ?: anonymousId()
        private set

    val isAnonymous: Boolean
        @Synchronized get() = appUserID.startsWith(ANONYMOUS_PREFIX)

    fun logIn(newAppUserID: String, callback: (CustomerInfo?, Boolean, PurchasesError?) -> Unit) {
        if (newAppUserID.isBlank()) {
            callback(null, false, PurchasesError(PurchasesErrorCode.InvalidAppUserIdError))
            return
        }
        val created: Boolean
        synchronized(this) {
            // True only the first time an id logs in during this process, since the set lives in
            // memory; the SDK asks its backend.
            created = newAppUserID !in knownUsers
            knownUsers += newAppUserID
            appUserID = newAppUserID
        }
        log(LogLevel.DEBUG, "Logged in as $newAppUserID")
        callback(customerInfo(newAppUserID), created, null)
    }

    fun logOut() {
        // Always issues a fresh anonymous id, even if the user is already anonymous; the SDK
        // reports an error in that case.
        synchronized(this) { appUserID = anonymousId() }
        log(LogLevel.DEBUG, "Logged out")
    }

    /** There is no store to restore from: the user's info is returned as it stands. */
    fun restorePurchases(callback: (CustomerInfo) -> Unit) {
        callback(customerInfo(appUserID))
    }

    companion object {
        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"
        private val knownUsers = mutableSetOf<String>()
        private val grantedSubscriptions = mutableMapOf<String, Set<String>>()
        private var backingInstance: Purchases? = null

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @JvmStatic
        val sharedInstance: Purchases
            @Synchronized get() = backingInstance
                ?: throw UninitializedPropertyAccessException(
                    "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
                )

        @JvmStatic
        val isConfigured: Boolean
            @Synchronized get() = backingInstance != null

        @JvmStatic
        @Synchronized
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { backingInstance = it }

        /** Test hook: gives a user active subscriptions (the stand-in grants none by itself). */
        @JvmStatic
        @Synchronized
        fun grantSubscriptionsForTest(appUserID: String, productIds: Set<String>) {
            grantedSubscriptions[appUserID] = productIds
        }

        @Synchronized
        private fun customerInfo(appUserID: String) =
            CustomerInfo(appUserID, grantedSubscriptions[appUserID].orEmpty())

        private fun anonymousId() = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")

        private fun log(level: LogLevel, message: String) {
            if (level >= logLevel) Log.println(if (level >= LogLevel.WARN) Log.WARN else Log.DEBUG, "Purchases", message)
        }
    }
}

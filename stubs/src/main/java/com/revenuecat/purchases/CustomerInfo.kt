// Stand-in for RevenueCat's com.revenuecat.purchases.CustomerInfo (SDK not served here): a user's active subscriptions.
package com.revenuecat.purchases

data class CustomerInfo(
    val originalAppUserId: String,
    val activeSubscriptions: Set<String> = emptySet(),
)

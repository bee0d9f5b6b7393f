// Stand-in for RevenueCat's com.revenuecat.purchases.LogLevel (SDK not served here).
package com.revenuecat.purchases

enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}

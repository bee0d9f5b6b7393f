/*
 * Holds a two-hour expiry duration in milliseconds, 7,200,000.
 */
package app.booking2

import java.util.concurrent.TimeUnit

internal object CacheExpiry {
    val EXPIRY_TIME = TimeUnit.HOURS.toMillis(2)
}

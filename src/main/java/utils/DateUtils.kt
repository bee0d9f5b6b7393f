/*
 * Checks a time against a window that starts at the current clock.
 */
package utils

import org.joda.time.DateTime

object DateUtils {
    /** Whether [dateTime] is from now up to [hours] hours ahead. */
    fun isWithinHours(dateTime: DateTime, hours: Int): Boolean {
        val now = DateTime.now()
        // Both bounds are inclusive, and a time already past is outside.
        return !dateTime.isBefore(now) && !dateTime.isAfter(now.plusHours(hours))
    }
}

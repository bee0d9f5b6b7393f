/*
 * Combines Joda's isAfterNow with the hour-window extension: with hours 2, a start 30 minutes ago
 * gives true, while a start 3 hours ago or one still ahead gives false.
 */
package helpers

import extensions.isWithinHours
import org.joda.time.DateTime

object DateChecks {
    /**
     * Whether [start] has already passed, no longer than [hours] hours ago (a session that has begun or just
     * ended, which needs no reminder).
     */
    fun isWithin(start: DateTime, hours: Int): Boolean = !start.isAfterNow && start.isWithinHours(hours)
}

/*
 * Analytics event recording whether the user opted in to the leaderboard, with that choice as its
 * one property.
 */
package analytics

import analytics.event.AnalyticsEvent

data class LeaderboardUpdateEvent(val optIn: Boolean) : AnalyticsEvent("booking_update leaderboard") {
    /**
     * The Boolean is sent as the string "true" or "false".
     */
    override val properties get() = mapOf("opt-in" to optIn.toString())
}

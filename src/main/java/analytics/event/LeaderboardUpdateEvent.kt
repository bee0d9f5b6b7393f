/*
 * Analytics event for a change to the leaderboard opt-in, with that choice as its only property.
 */
package analytics.event

/**
 * optIn is sent as the text "true" or "false", not as a boolean.
 */
data class LeaderboardUpdateEvent(
    val optedIn: Boolean,
) : AnalyticsEvent(eventName = "account_update leaderboard") {
    override val properties: Map<String, String>
        get() = mapOf("opt-in" to optedIn.toString())
}

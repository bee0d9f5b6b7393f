package analytics.event

data class LeaderboardUpdate(val optIn: Boolean) : AnalyticsEvent("booking_update leaderboard") {
    /**
     * The Boolean is sent as the string "true" or "false".
     */
    override val properties get() = mapOf("opt-in" to optIn.toString())
}

/*
 * Home-screen goal-set event that sends the GoalParams value under the Goal key.
 */
package analytics.event

import app.model2.GoalParams

data class GoalSet(
    private val goal: GoalParams
) : AnalyticsEvent("home_set goal") {
    override val properties get() =  mapOf(
            "Goal" to goal)
}

/*
 * Activity-screen set-goal tap that sends the GoalParams value under the Goal key.
 */
package analytics.event

import app.model2.GoalParams

data class SetGoal(
    private val goal: GoalParams
) : AnalyticsEvent("activity_tap set goal") {
    override val properties get() =  mapOf(
            "Goal" to goal)
}

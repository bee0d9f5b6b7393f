/*
 * Bundles the data a performance screen shows: performance, goal limit, primary stat and both
 * flags are required, while goals, milestones, chart info, best stats and summary chart may be
 * null.
 */
package app.profile.ui

import com.cyvator.core.cache.UserGoal
import com.cyvator.core.home.entities.Milestone
import stats.HistoryData
import stats.StatData

data class PerformanceActivityData(
    val performance: HistoryData,
    val goals: List<UserGoal>?,
    val maxSettableGoal: Int,
    val milestones: List<Milestone>?,
    val chartInfo: StatData?,
    val primaryStat: Int,
    val bestStats: HistoryData?,
    val summaryChart: Map<String, Int>?,
    val hasLastClassData: Boolean,
    val isLocationInfoHidden: Boolean
)

/*
 * Declares the contract for a performance screen: an immutable ViewState snapshot, the
 * PerformanceActivityData payload it may hold, the closed set of user actions, and an abstract
 * ViewModel base built from a SchedulersProvider. Because the action type is sealed, a `when`
 * expression over it must handle every subtype. The data classes get copy(), so a single field can
 * change while the rest is kept.
 */
package com.cyvator.core.account

import com.cyvator.core.cache.UserGoal
import app.util2.SchedulerProvider as SchedulersProvider
import stats.StatCategory as Category
import stats.StatData as ChartInfo
import com.cyvator.core.home.entities.Milestone
import stats.HistoryData as Performance
import com.cyvator.core.mvp.BaseViewModel
import app.profile.ui.ActivityEvent
import app.profile.ui.PerformanceViewState

interface PerformanceActivityContract {

    /**
     * The defaults give the first state: loading, no data or error, the goals section shown and
     * three charts in minimized mode.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val data: PerformanceActivityData? = null,
        val isGuestMode: Boolean = false,
        val errorMessage: String? = null,
        val isStatsHintShown: Boolean = false,
        val userName: String? = null,
        val isBitmapGenerationInProgress: Boolean = false,
        val allChartsVisible: Boolean = false,
        val minimizedChartsCount: Int = 3,
        val showGoalsSection: Boolean = true
    )

    /**
     * Only performance is required; the nullable fields let the payload exist while goals,
     * milestones, charts or best stats are absent.
     */
    data class PerformanceActivityData(
        val performance: Performance,
        val goals: List<UserGoal>?,
        val maxSettableGoal: Int,
        val milestones: List<Milestone>?,
        val chartInfo: ChartInfo?,
        val primaryStat: Int,
        val bestStats: Performance?,
        val summaryChart: Map<String, Int>?,
        val hasLastClassData: Boolean,
        val isLocationInfoHidden: Boolean,
    )

    /**
     * Object actions are singletons compared by identity, while data-class actions are equal when
     * their fields match, so two DurationChange(true) values are equal.
     */
    sealed class PerformanceActivityAction {
        object Refresh : PerformanceActivityAction()
        data class DurationChange(val movePrevious: Boolean) : PerformanceActivityAction()

        object ClickGoal : PerformanceActivityAction()
        object ShowGoals : PerformanceActivityAction()
        object HideGoals : PerformanceActivityAction()
        object ShowStats : PerformanceActivityAction()
        data class CategorySelected(val category: Category) : PerformanceActivityAction()
        data class MilestoneView(val milestone: Milestone) : PerformanceActivityAction()
        data class UpdateGoal(val goalId: String, val target: Int) : PerformanceActivityAction()
        object Back : PerformanceActivityAction()
    }

    /**
     * Subclasses start from a default PerformanceViewState and emit ActivityEvent values.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<PerformanceViewState, ActivityEvent>(
            PerformanceViewState(), schedulersProvider
        )
}

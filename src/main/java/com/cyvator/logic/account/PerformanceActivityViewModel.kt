/*
 * Drives an activity-statistics screen: on creation it either shows a guest state or loads stats,
 * the user profile, goals and milestones in one combined request and turns them into chart state.
 * Every session is kept per metric in allActivities; visibleActivities holds only the month on
 * screen, and a category filter over it feeds toStatsList to build each metric's chart data. View
 * events change the month, the category or a goal target, and results from a shared channel
 * trigger reloads or privacy updates. allActivities must be filled before applyLoadedData runs,
 * and visibleActivities before any category filter.
 */
package com.cyvator.logic.account

import analytics.event.ActivityHistoryTap
import analytics.event.AnalyticsTracker
import analytics.event.SetGoal
import android.annotation.SuppressLint
import brand.dropsFirstStat
import brand.getDefaultCount
import brand.getDurationMinutes
import brand.getLevelCount
import brand.isExtendedStatsEnabled
import brand.isGoalsSectionEnabled
import app.factory.main.ResultChannel
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.account.PerformanceActivityContract
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent
import app.booking3.Metric
import org.joda.time.DateTime
import app.profile.ui.ActivityEvent
import app.profile.ui.PerformanceActivityData
import app.dashboard.modules.MilestoneProvider
import app.dashboard.modules.PerformanceStatsRepository
import rx.RxCombiners
import rx.applyObservableSchedulers
import rx.applySchedulers
import app.services.AuthService
import app.services.ScheduleRepository
import app.services.UserRepository
import stats.CategoryChartData
import stats.PerformanceStats
import stats.SessionStat
import stats.StatCategory
import stats.StatData
import stats.buildCategoryFilters
import app.model2.GoalParams
import app.cache.mapping.UserProfileEntity
import app.cache.mapping.toUserGoal
import logging.Logger
import app.util2.SchedulerProvider

class PerformanceActivityViewModel(
    schedulersProvider: SchedulerProvider,
    private val userService: UserRepository,
    private val authService: AuthService,
    private val brandService: ScheduleRepository,
    private val statsProvider: PerformanceStatsRepository,
    private val errorHandler: ErrorMessageProvider,
    private val milestoneProvider: MilestoneProvider,
    private val communicationBusProvider: ResultChannel,
    private val eventTracker: AnalyticsTracker
) : PerformanceActivityContract.ViewModel(schedulersProvider) {

    /**
     * Sessions of every loaded month, keyed by metric and replaced on each successful fetch; read
     * by filterByDate and by the primaryStat count.
     */
    private var allActivities: Map<Metric, List<SessionStat>> = emptyMap()
    /**
     * The month on the chart, taken from allActivities; filterByGoal reads only this map, so it
     * must be set before any category filter is applied.
     */
    private var visibleActivities: Map<Metric, List<SessionStat>> = emptyMap()

    init {
        // A stored studio means guest mode: no fetch is made, and only the goals flag comes from
        // the studio type.
        if (authService.hasStoredStudio()) {
            state = state.copy(isLoading = false, isGuestMode = true, errorMessage = null, showGoalsSection = brandService.getStudioType().isGoalsSectionEnabled())
        } else {
            fetchUserActivity()
        }
        // Subscribed in both branches, so a Refresh result can still start a load in guest mode.
        subscribeToEvents()
        eventTracker.setScreen("Activity Screen")
    }

    // Saves the new goal target and replaces the matching goal in the goals list
    private fun updateGoal(id: String, target: Int) {
        userService
            .updateGoal(id, target)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                // The loading flag set here is cleared in both the success and the error branch.
                state = state.copy(isLoading = true)
            }
            .subscribe({ goal ->
                val currentState = state.data
                // The new goal replaces only the goal with the same id; other goals stay in the
                // state. If data is still null, nothing is stored.
                state = state.copy(isLoading = false, data = currentState?.copy(goals = currentState.goals?.map { if (it.goalId == id) goal.toUserGoal() else it }))
            }, { error ->
                Logger.error("PerformanceActivityViewModel", error, "Error updating goal")
                state = state.copy(isLoading = false)
                // The error goes through navigation, not state.errorMessage, so the loaded content
                // stays on screen.
                navigate(NavigationAction.DisplayError(errorHandler.getErrorMessageOrFallback(error, false)))
            })
            .bindToLifecycle()
    }

    // Rebuilds the chart data for the selected category
    private fun selectGoal(category: StatCategory) {
        val map = filterByGoal(category)
        val currentState = state.data
        // The new category is applied only to the month already in visibleActivities; with null
        // data, state.data stays null.
        state = state.copy(data = currentState?.copy(chartInfo = currentState.chartInfo?.copy(categories = toStatsList(map), category = category)))
    }

    // Switches the chart to the given month, keeping the selected category
    private fun changeDate(time: DateTime) {
        // Replaced first because filterByGoal below reads it, and the chart keeps its current
        // category, which must be non-null here.
        visibleActivities = filterByDate(time)
        val currentState = state.data
        state = state.copy(
            data = currentState?.copy(
                chartInfo = currentState.chartInfo?.copy(
                    categories = toStatsList(filterByGoal(currentState.chartInfo!!.category!!)),
                    startPeriod = time
                )
            )
        )
    }

    // Applies the loaded stats, profile, goals and milestones to the state
    private fun applyLoadedData(t: Triple<PerformanceStats, UserProfileEntity, Pair<List<UserGoal>, List<Milestone>>>) {
        val stats = t.first
        val profile = t.second
        val goalsAndMilestones = t.third
        val historyData = stats.historyData
        val statData = stats.statData
        val hasMinimum = hasMinimumActivity(statData)
        val level = stats.historyData
        // Without any session, no default category, filter list or visible month is set; only
        // hasMinimum is added to the loaded chart.
        val filteredStatData = if (hasAnyActivity(statData)) {
            val defaultCategory = StatCategory(id = "id_all", name = null)
            // The first month shown is the month of endPeriod, passed as its first day.
            visibleActivities = filterByDate(statData.endPeriod!!.withDayOfMonth(1))
            statData.copy(
                categories = toStatsList(filterByGoal(defaultCategory)),
                categoryFilters = buildCategoryFilters(stats.statData),
                category = defaultCategory,
                hasMinimum = hasMinimum
            )
        } else {
            statData.copy(hasMinimum = hasMinimum)
        }
        val statsMap = buildStatsMap(stats)
        val showExtendedStats = brandService.getStudioType().isExtendedStatsEnabled()
        val chart = filteredStatData.copy(isPrivacyHidden = !profile.hideMetrics)
        state = state.copy(
            isLoading = false,
            data = PerformanceActivityData(chartInfo = chart, goals = goalsAndMilestones.first, maxSettableGoal = brandService.getStudioType().getDefaultCount(), milestones = goalsAndMilestones.second, primaryStat = allActivities[Metric.Time]?.size ?: 0, performance = level, bestStats = stats.bestStats, summaryChart = statsMap, hasLastClassData = stats.hasLastClassData, isLocationInfoHidden = !showExtendedStats),
            errorMessage = null,
            isStatsHintShown = showExtendedStats,
            userName = authService.requireSession().firstName,
            minimizedChartsCount = brandService.getStudioType().getLevelCount(),
            showGoalsSection = true
        )
    }

    // Loads stats, the user profile, goals and milestones and shows them
    private fun fetchUserActivity() {
        // The three sources are combined into one Triple: stats, profile, then the goals and
        // milestones pair.
        RxCombiners
            .zipTriple(
                statsProvider.getPerformanceStats(),
                userService.getUserProfile(false).firstOrError(),
                loadGoalsAndMilestones(),
                schedulersProvider.io()
            )
            .doOnSubscribe {
                state = state.copy(isLoading = true, errorMessage = null)
            }
            .doOnSuccess {
                // Runs on each successful load; the feature screen appears only while
                // canShowStudioFeature is true.
                showNewActivityFeatures()
            }
            .applySchedulers(schedulersProvider)
            .subscribe({ t ->
                allActivities = t.first.statData.categories.associate { it.category to it.sessions }
                applyLoadedData(t)
            }, { error ->
                Logger.error("PerformanceActivityViewModel", error, "Error fetching user activity")
                val errorMessage = errorHandler.getErrorMessageOrFallback(error, false)
                // Unlike a failed goal update, a failed load stores its message in state.
                state = state.copy(isLoading = false, errorMessage = errorMessage)
            })
            .bindToLifecycle()
    }

    // "id_all" keeps every session; any other category keeps only its own sessions
    private fun filterByGoal(category: StatCategory): Map<Metric, List<SessionStat>> =
        if (category.id == "id_all") visibleActivities
        else visibleActivities.mapValues { entry -> entry.value.filter { it.category?.id == category.id } }

    // Keeps the sessions whose month start matches the given date
    private fun filterByDate(time: DateTime): Map<Metric, List<SessionStat>> =
        allActivities.mapValues { entry -> entry.value.filter { it.date.withDayOfMonth(1).withTimeAtStartOfDay() == time } }

    /**
     * Yields the Pair that becomes the third item of the loaded Triple.
     */
    private fun loadGoalsAndMilestones() =
        RxCombiners.zipPair(userService.getUserGoals(), milestoneProvider.getMilestones(), schedulersProvider.io())

    // Some studio types leave out the first stat entry
    private fun buildStatsMap(stats: PerformanceStats): Map<String, Int>? {
        val mutableMap = stats.statsMap?.toMutableMap()
        if (brandService.getStudioType().dropsFirstStat() && mutableMap != null) {
            // Removes whichever key comes first in the map's iteration order.
            mutableMap.remove(mutableMap.keys.first())
        }
        // Returns a read-only copy, or null when the stats carry no map.
        return mutableMap?.toMap()
    }

    // Time sessions stay as they are; other metrics keep the highest value per date
    private fun toStatsList(map: Map<Metric, List<SessionStat>>): List<CategoryChartData> =
        map.map { (key, value) ->
            if (key == Metric.Time) {
                // Time sessions are passed through without merging.
                CategoryChartData(sessions = value, category = key)
            } else {
                CategoryChartData(
                    sessions = value
                        .groupBy { it.date }
                        .mapNotNull { (_, sessions) -> sessions.maxByOrNull { it.value } },
                    category = key
                )
            }
        }

    // True when the sessions of the first category add up to the studio's minimum
    private fun hasMinimumActivity(data: StatData): Boolean =
        data.categories[0].sessions.sumOf { it.count } >= brandService.getStudioType().getDurationMinutes()

    // True when any category has at least one session
    private fun hasAnyActivity(data: StatData): Boolean =
        data.categories.sumOf { it.sessions.size } > 0

    // Shows the new activity features screen once
    private fun showNewActivityFeatures() {
        if (userService.canShowStudioFeature) {
            // The flag is cleared before navigating, so later loads skip the screen.
            userService.setShowActivityFeatures(false)
            navigate(NavigationAction.DisplayScreen("new_activity_features"))
        }
    }

    /**
     * The subscription is bound to the lifecycle, so it is disposed together with the view model.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToEvents() {
        communicationBusProvider
            .results
            .applyObservableSchedulers(schedulersProvider)
            .subscribe({ event ->
                when {
                    // A Refresh reloads everything, also in guest mode.
                    event is ViewEvent.Refresh -> fetchUserActivity()
                    event is ViewEvent.ProfileUpdated -> {
                        val currentState = state.data
                        // Only the privacy flag of the chart changes; categories and period stay
                        // as they are.
                        state = state.copy(data = currentState?.copy(chartInfo = currentState.chartInfo?.copy(isPrivacyHidden = !event.profile.hideMetrics)))
                    }
                }
            }, {
                // An error ends this Rx subscription, so no later results are received.
                Logger.error("PerformanceActivityViewModel", it, "Error receiving result updates")
            })
            .bindToLifecycle()
    }

    /**
     * Handles each user action from the view; only the listed event types get their own branch.
     */
    override fun onViewEvent(event: ActivityEvent) {
        when {
            event is ActivityEvent.ReloadRequested -> {
                fetchUserActivity()
            }

            event is ActivityEvent.CategorySelected -> {
                selectGoal(event.category)
            }

            event is ActivityEvent.UpdateGoal -> {
                eventTracker.track(SetGoal(GoalParams(event.goalId, event.target)))
                updateGoal(event.goalId, event.target)
            }

            event is ActivityEvent.DurationChange -> {
                // Needs loaded chart data with a start period; with a start of 1 March, moving
                // back gives 1 February and forward gives 1 April.
                val statData = state.data!!.chartInfo!!
                val date = if (event.movePrevious) {
                    statData.startPeriod!!.minusMonths(1)
                } else {
                    statData.startPeriod!!.plusMonths(1)
                }
                changeDate(date)
            }

            event is ActivityEvent.MilestoneView -> {
                // Taps on incomplete milestones do nothing.
                if (event.milestone.isComplete) {
                    navigate(NavigationAction.DisplayScreen("milestone_detail", event.milestone))
                }
            }

            event is ActivityEvent.RetryClicked -> {
                state = state.copy(isBitmapGenerationInProgress = true)
            }

            event is ActivityEvent.ShareClicked -> {
                state = state.copy(isBitmapGenerationInProgress = false)
            }

            event is ActivityEvent.CloseClicked -> {
                // Each event flips the flag, so two events restore the original value.
                state = state.copy(allChartsVisible = !state.allChartsVisible)
            }

            event is ActivityEvent.ScrollToTop -> {
                navigate(NavigationAction.DisplayScreen("account_detail"))
            }

            else -> {
                // Any event type not matched above is tracked as a history tap and opens the
                // history screen.
                eventTracker.track(ActivityHistoryTap)
                navigate(NavigationAction.DisplayScreen("performance_history"))
            }
        }
    }

    companion object {
    }
}

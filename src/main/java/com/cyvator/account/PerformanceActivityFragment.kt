/*
 * Shows a user's class performance as a scrolling list of cards and turns taps on those cards into
 * view-model events. The fragment sets up its list and browser tab when the view is ready. Each
 * view-state update then rebuilds the whole card list from the state and its data. Card callbacks,
 * the goal number picker and the header actions all go back to the view model through postEvent,
 * or they navigate. The goals last put in the list are kept so that a later picker change can tell
 * which goal it updates.
 */
package com.cyvator.account

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.widget.NumberPicker
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.factory.ActionHandler
import adapter.AdapterItem
import adapter.DatePickerAdapter
import app.attrs.BrandUtils
import app.binding.FragmentViewBindingProperty
import app.booking3.Metric
import app.booking3.ScreenModule
import app.brand.Brand
import app.di.ViewModelFactory
import app.viewmodel3.HeaderItem
import app.home.items.GoalItem
import app.loading.LoadingItem
import app.performance.items.ActivityLabelItem
import app.performance.items.ButtonItem
import app.performance.items.NoChartDataItem
import app.performance.items.GuestGoalItem
import app.performance.items.NoRecentClassDataItem
import app.performance.items.PerformanceChartItem
import app.performance.items.SessionStatsItem
import app.performance.items.SessionHeaderItem
import app.performance.items.SpotifyPlaylistItem
import app.performance.items.SummaryPairItem
import app.performance.items.ZoneSummaryChartItem
import app.profile.ui.ActivityEvent
import app.profile.ui.PerformanceViewState
import app.stats.share.createShareUri
import app.ui.extensions.disableChangeAnimations
import logging.errorWithCause
import com.myperformanceiq.yogasix.R
import com.cyvator.core.NumberPickerDialog
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.account.PerformanceActivityContract
import com.cyvator.core.home.entities.Milestone
import stats.HistoryData as PerformanceStatsDto
import stats.StatCategory
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentPerformanceActivityBinding
import com.cyvator.home.HomeDestinations
import com.cyvator.widget.ChromeCustomTab

/**
 * The view-model factory is taken through the constructor and used only by the lazy viewModels
 * delegate, so the view model is created on first access rather than at construction.
 */
class PerformanceActivityFragment(
    viewModelFactory: ViewModelFactory<PerformanceActivityContract.ViewModel>,
) : MvpFragment<PerformanceViewState, ActivityEvent>(),
    ActionHandler {
    override val viewModel: PerformanceActivityContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentPerformanceActivityBinding by FragmentViewBindingProperty(R.layout.fragment_performance_activity)
    /**
     * Bound to the context in onViewReady and used by showStatsHint to open the hint page.
     */
    private val chromeTab = ChromeCustomTab(false)
    /**
     * Holds every card on the screen; onViewStateUpdate replaces its contents on each state and
     * currentGoalId scans it.
     */
    private val adapter = DatePickerAdapter()
    /**
     * Assigned in onViewReady, so any state update that arrives before the view is ready would
     * touch it uninitialised.
     */
    private lateinit var model: HeaderItem
    /**
     * Set only when a goal card is added, and read by currentGoalId while such a card is in the
     * adapter.
     */
    private var currentGoals: List<UserGoal>? = null

    override val screenName: String
        get() = "PerformanceActivityFragment"

    override fun onViewReady() {
        super.onViewReady()
        // The header model is created before the binding gets it, so later state updates can
        // change header fields without rebinding.
        model = HeaderItem(requireContext())
        binding.item = model
        binding.presenter = this
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.disableChangeAnimations()
        binding.list.adapter = adapter
        chromeTab.bind(requireContext())
        chromeTab.registerObserver()
    }

    /**
     * Builds the header from the state first, and then the list; each setItems call below is
     * handed a complete new list rather than changes.
     */
    override fun onViewStateUpdate(state: PerformanceViewState) {
        model.animated = state.isLoading
        model.showStat = !state.isGuestMode
        model.statistic = state.data
        // A non-null message both shows the app bar banner and highlights the header.
        val error = state.errorMessage != null
        binding.appBar.setVisible(error)
        binding.appBar.setMessage(state.errorMessage)
        model.highlighted = error
        // While loading, three placeholder rows fill the list; if data is also present, the
        // setItems call further down replaces them in the same update.
        if (state.isLoading) {
            adapter.setItems(
                mutableListOf<AdapterItem<*>>(
                    LoadingItem(R.layout.item_loading_performance_activity),
                    LoadingItem(R.layout.item_loading_performance_activity),
                    LoadingItem(R.layout.item_loading_performance_activity),
                ),
                true,
            )
        } else if (error) {
            // The list is cleared on error only when not loading, because the loading branch
            // already fills it.
            adapter.clear()
        }
        // Guest mode shows an attendance label, a chart placeholder and, if enabled, a guest goal
        // card; this is not a return, so non-null data still produces the full list below.
        if (state.isGuestMode) {
            adapter.setItems(
                mutableListOf<AdapterItem<*>>().apply {
                    add(
                        ActivityLabelItem(
                            getString(R.string.label_performance_chart_attendance),
                        ),
                    )
                    add(NoChartDataItem(hasData = true))
                    if (state.showGoalsSection) {
                        add(GuestGoalItem())
                    }
                },
                complete = true,
            )
        }
        // Without data the update ends here, leaving whatever the branches above set.
        val items = state.data ?: return
        adapter.setItems(
            mutableListOf<AdapterItem<*>>().apply {
                // The last-class section has three outcomes: no recent class gives a label and an
                // empty-state card, a class with stats gives the full session block, and a class
                // with an empty stats list adds nothing.
                if (!items.hasLastClassData) {
                    add(
                        ActivityLabelItem(
                            getString(R.string.title_last_class_stats),
                            state.isStatsHintShown,
                            this@PerformanceActivityFragment::showStatsHint,
                        ),
                    )
                    add(NoRecentClassDataItem())
                } else if (items.performance.stats.isNotEmpty()) {
                    add(
                        ActivityLabelItem(
                            getString(R.string.title_last_class_stats),
                            state.isStatsHintShown,
                            this@PerformanceActivityFragment::showStatsHint,
                        ),
                    )
                    items.performance.let {
                        add(SessionHeaderItem(it, state.userName, state.isBitmapGenerationInProgress, this@PerformanceActivityFragment::onShareClicked))
                        add(SessionStatsItem(it))
                        // The zone chart and playlist cards are optional and are added only when
                        // their values are non-null.
                        items.summaryChart?.let { chart ->
                            add(ZoneSummaryChartItem(chart))
                        }
                        // Inside run, this is the playlist URL string, while it is still the
                        // performance data.
                        it.playlistUrl?.run {
                            add(SpotifyPlaylistItem(it.playlistName, this, this@PerformanceActivityFragment::launchPlaylist))
                        }
                        add(SummaryPairItem(Pair(it.date, it.location), items.isLocationInfoHidden))
                        add(ButtonItem(getString(R.string.title_activity_history), listener = this@PerformanceActivityFragment::onViewPerformanceHistory))
                    }
                }
                // Best stats add a history button only when there is no last-class data, because
                // otherwise the session block above may already have added one.
                items.bestStats?.let {
                    if (it.stats.isNotEmpty()) {
                        add(ActivityLabelItem(getString(R.string.title_best_stats), false))
                        add(SessionStatsItem(it, true))
                        if (!items.hasLastClassData) {
                            add(ButtonItem(getString(R.string.title_activity_history), listener = this@PerformanceActivityFragment::onViewPerformanceHistory))
                        }
                    }
                }
                // Chart cards are built in a separate list so that a title can be put at index 0,
                // ahead of the chart, before the list is appended.
                items.chartInfo?.let { chartInfo ->
                    mutableListOf<AdapterItem<*>>().apply {
                        // When the chart data is not available, only a no-data placeholder is
                        // added, with no title.
                        if (chartInfo.isAvailable()) {
                            add(
                                PerformanceChartItem(
                                    statData = chartInfo,
                                    showAllItems = state.allChartsVisible,
                                    visibleCount = state.minimizedChartsCount,
                                    categoryListener = this@PerformanceActivityFragment::onCategorySelected,
                                    durationListener = this@PerformanceActivityFragment::onDurationChanged,
                                    onToggleChartsVisibility = { postEvent(ActivityEvent.CloseClicked) },
                                ),
                            )
                            // A chart whose only category is time is titled as attendance and
                            // followed by a history button; for example, a single Metric.Time
                            // category gives [attendance label, chart, history button], while two
                            // categories give [history title, chart].
                            if (chartInfo.categories.size == 1 && chartInfo.categories[0].category == Metric.Time) {
                                add(
                                    0,
                                    ActivityLabelItem(
                                        getString(R.string.label_performance_chart_attendance),
                                    ),
                                )
                                add(ButtonItem(getString(R.string.title_activity_history), false, this@PerformanceActivityFragment::onViewPerformanceHistory))
                            } else {
                                val titleText = getString(R.string.title_performance_history)
                                add(
                                    0,
                                    ActivityLabelItem(
                                        titleText,
                                    ),
                                )
                            }
                        } else {
                            add(NoChartDataItem())
                        }
                    }.let { goals ->
                        addAll(goals)
                    }
                }
                // Goals appear only when the list is non-null and the state allows the section; an
                // empty goal list still passes this check.
                if (items.goals != null && state.showGoalsSection) {
                    val goal = items.goals
                    // Only the first goal decides editability: if it is user-configurable,
                    // isUpdateInProgress is false; if the list is empty or the flag is not true,
                    // it is true.
                    val canUpdateGoal = items.goals?.firstOrNull()?.userConfigurable == true
                    val goalItem =
                        ScreenModule.GoalModule(
                            state = LoadState.DATA,
                            goals = goal,
                            milestones = items.milestones,
                            isShownInActivityMode = true,
                            maxSettableGoal = items.maxSettableGoal,
                            isUpdateInProgress = canUpdateGoal.not(),
                        )
                    // Kept for currentGoalId, which uses the first entry of this list when the
                    // picker reports a new value.
                    currentGoals = goal
                    add(createGoalsTitleItem())
                    add(GoalItem(goalItem, this@PerformanceActivityFragment))
                }
            },
            complete = true,
        )
    }

    /**
     * Handles the screens this fragment knows by name; any other screen name, and any other action
     * type, is passed to the base class.
     */
    override fun onNavigationAction(navAction: NavigationAction) {
        when (navAction) {
            is NavigationAction.DisplayScreen -> when (navAction.screenName) {
                "performance_history" -> openPerformanceHistory()
                "account_detail" -> openAccountDetail()
                "new_activity_features" -> openNewActivityFeatures()
                "milestone_detail" -> {
                    // The cast assumes the view model sends a Milestone with this screen name; any
                    // other payload would throw here.
                    val milestone = navAction.data as Milestone
                    navigate(HomeDestinations.viewMilestone(milestone, 0L, getString(R.string.brand_name), false))
                }
                else -> super.onNavigationAction(navAction)
            }
            else -> super.onNavigationAction(navAction)
        }
    }

    /**
     * A reset asks the view model to reload instead of changing any state locally.
     */
    override fun onResetClicked() {
        postEvent(ActivityEvent.ReloadRequested)
    }

    // The error layout's retry reloads the screen, as a reset does.
    override fun onAction() = onResetClicked()

    override fun onDoneClicked() {
        postEvent(ActivityEvent.ScrollToTop)
    }

    /**
     * The cancel action leaves this screen for the email check screen from the account menu.
     */
    override fun onCancelClicked() {
        navigate(AccountMenuScreens.emailCheckScreen())
    }

    /**
     * These pager callbacks from ActionHandler have no use on this screen and do nothing.
     */
    override fun onPositionChanged(position: Int) = Unit
    override fun onPageChanged(position: Int, count: Int) = Unit
    override fun onMilestoneSelected(milestone: Milestone) {
        postEvent(ActivityEvent.MilestoneView(milestone))
    }

    /**
     * The picker's old value is ignored; only the new value is sent, tagged with the goal id found
     * in the adapter.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val id = currentGoalId()
        postEvent(ActivityEvent.UpdateGoal(id, newVal))
    }

    fun onGoalPicked(value: Int, index: Int) {
        // A value of 0 is taken to mean no goal has been set yet, so the dialog is titled and
        // labelled as setting a goal rather than updating one.
        val isInitialGoal = value == 0
        val titleText = if (isInitialGoal) R.string.title_set_goal else R.string.title_update_goal
        val buttonText = if (isInitialGoal) R.string.action_set else R.string.action_update
        NumberPickerDialog.show(1, index, value, titleText, buttonText, this, parentFragmentManager)
    }

    /**
     * Returns the id of the first goal of the goal item in the [DatePickerAdapter],
     * or an empty string if the adapter holds no goal item.
     */
    private fun currentGoalId(): String {
        // Scans every adapter position for a goal card; finding one means onViewStateUpdate also
        // stored currentGoals, because it sets both in the same step.
        for (i in 0 until adapter.size) {
            val adapterItem = adapter.getItem(i)
            if (adapterItem is GoalItem) {
                // The goal id always comes from the first stored goal, whichever position holds
                // the goal card.
                return currentGoals!!.first().goalId
            }
        }
        // An empty id is returned when no goal card is listed, and it is still posted by
        // onValueChange.
        return ""
    }

    private fun openAccountDetail() {
        navigate(AccountMenuScreens.accountDetailsScreen())
    }

    private fun openNewActivityFeatures() {
        navigate(
            AccountMenuScreens.messageScreen(
                getString(R.string.new_activity_features_title),
                getString(R.string.new_activity_features_body),
                114,
            ),
        )
    }

    private fun openPerformanceHistory() {
        navigate(AccountMenuScreens.historyScreen())
    }

    /**
     * The playlist URL is opened with a plain view intent, so the system picks the app that
     * handles it.
     */
    private fun launchPlaylist(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    /**
     * The hint page address comes from a string resource and opens in the custom tab bound in
     * onViewReady.
     */
    private fun showStatsHint() {
        val url = getString(R.string.stats_hint)
        chromeTab.openUrl(url)
    }

    private fun createGoalsTitleItem(): ActivityLabelItem {
        val goalTitle = getString(R.string.title_goals)

        // For the BFT brand the goals title gets an icon colour and extra spacing; other brands
        // use the plain label.
        return if (BrandUtils.isBrand(Brand.BFT)) {
            ActivityLabelItem(
                data = goalTitle,
                iconColor = R.color.milestone_title_background_color,
                dimenRes = R.dimen.space_xlarge,
            )
        } else {
            ActivityLabelItem(
                data = goalTitle,
            )
        }
    }

    private fun onViewPerformanceHistory() {
        postEvent(ActivityEvent.BackClicked)
    }

    private fun onCategorySelected(category: StatCategory) {
        postEvent(ActivityEvent.CategorySelected(category))
    }

    /**
     * The flag is passed through unchanged to the view model.
     */
    private fun onDurationChanged(isPreviousWeek: Boolean) {
        postEvent(ActivityEvent.DurationChange(isPreviousWeek))
    }

    /**
     * CheckResult is suppressed because the subscription is not kept; the share runs to completion
     * on its own.
     */
    @SuppressLint("CheckResult")
    private fun onShareClicked(stats: PerformanceStatsDto, title: String) {
        // Events are posted when the share image job starts and again when it ends by success or
        // error, so the view model sees both sides of the work.
        createShareUri(requireContext(), stats, title)
            .doOnSubscribe { postEvent(ActivityEvent.RetryClicked) }
            .doFinally { postEvent(ActivityEvent.ShareClicked) }
            .subscribe(
                { uri ->
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        // The new-task flag lets the share chooser start with this flag set on the
                        // intent that carries the image URI.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "image/png"
                    }
                    // The chooser title is empty, so the system chooser shows its default heading.
                    startActivity(Intent.createChooser(intent, ""))
                },
                { error -> errorWithCause(screenName, error, "Error sharing session stats") },
            )
    }
}

/*
 * Loads a module's performance history together with the user profile, and exposes the result as
 * view state. The two sources are zipped, and each history entry is marked with the user's opt-in
 * flag. The entries are then sorted newest first. Loading starts as soon as the view model is
 * built and runs again on a back-press event.
 */
package com.cyvator.logic.account

import app.brand.isAktFlag
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.account.PerformanceHistoryContract
import app.dashboard.modules.PerformanceStatsRepository
import app.cache.mapping.UserProfileEntity
import rx.ZipUtils
import rx.bindToLifecycle
import app.services.ScheduleRepository
import app.services.UserRepository
import stats.HistoryData
import stats.ModuleStats
import app.profile.ui.DataViewState
import app.profile.ui.ScreenEvent
import app.util2.SchedulerProvider
import logging.errorWithCause

class PerformanceHistoryViewModel constructor(
    schedulersProvider: SchedulerProvider,
    private val brandStatsProvider: PerformanceStatsRepository,
    private val userService: UserRepository,
    private val brandService: ScheduleRepository,
    private val errorHandler: ErrorMessageProvider
) : PerformanceHistoryContract.ViewModel(schedulersProvider) {

    init {
        // Runs at construction, so the first state the view sees is already loading.
        loadData()
    }

    private fun loadData() {
        // The zip emits only once both sources have produced a value, and the user profile is cut
        // down to its first emission. If either source fails, the error handler runs instead.
        addDisposable(
            ZipUtils.zip(
                brandStatsProvider.brandModules,
                userService.getUserProfile(false).firstOrError(),
                schedulersProvider.io2()
            )
                .map(SortHistoryMapper)
                .doOnSubscribe { state = state.copy(errorMessage = null, isLoading = true) }
                .bindToLifecycle(schedulersProvider)
                .subscribe(
                    {
                        // The flag is set on the mapped object itself, just before it is put into
                        // state.
                        it.aktFlag = brandService.getStudioType().isAktFlag
                        state = state.copy(data = it, isLoading = false)
                    },
                    {
                        errorWithCause(TAG, it, "Error loading performance history data")
                        // This builds a fresh state rather than copying the old one, so any
                        // previously loaded data is dropped when an error is shown.
                        state = DataViewState(
                            errorMessage = errorHandler.getErrorMessageOrFallback(it, false),
                            isLoading = false
                        )
                    })
        )
    }

    override fun onViewEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.BackPressed -> loadData()
            else -> Unit
        }
    }

    private object SortHistoryMapper : (Pair<ModuleStats, UserProfileEntity>) -> ModuleStats {

        override fun invoke(res: Pair<ModuleStats, UserProfileEntity>): ModuleStats {
            return res.first
                .copy(historyData = res.first.historyData.map {
                    // Every entry gets the same value: true when the profile's hideMetrics is
                    // false, and false otherwise.
                    it.copy(isUserOptIn = res.second.hideMetrics.not())
                }.sortedWith(PerformanceComparator()))
        }

        // Newest entries first
        private class PerformanceComparator : Comparator<HistoryData> {

            override fun compare(o1: HistoryData, o2: HistoryData): Int {
                // The arguments are swapped, so when o1 is later than o2 the result is negative
                // and o1 sorts before o2.
                return compareValues(o2.date, o1.date)
            }
        }
    }

    companion object {
        private const val TAG = "PerformanceHistoryViewModel"
    }
}

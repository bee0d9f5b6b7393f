/*
 * Declares the contract for a history screen: a default loading ViewState, a single LoadHistory
 * action and an abstract ViewModel base.
 */
package com.cyvator.core.account

import app.util2.SchedulerProvider as SchedulersProvider
import stats.ModuleStats as PerformanceHistory
import com.cyvator.core.mvp.BaseViewModel
import app.profile.ui.DataViewState
import app.profile.ui.ScreenEvent

interface PerformanceHistoryContract {

    data class ViewState(
        val data: PerformanceHistory? = null,
        val errorMessage: String? = null,
        val isLoading: Boolean = true,
    )

    sealed class PerformanceHistoryAction {
        object LoadHistory : PerformanceHistoryAction()
    }

    /**
     * Subclasses start from a default DataViewState and emit ScreenEvent values.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<DataViewState, ScreenEvent>(
            DataViewState(), schedulersProvider
        )
}

/*
 * Declares the main screen's state defaults, its single screen-change action and an empty effect
 * marker. The abstract view model is typed on the package-level ViewState and ScreenEvent, and it
 * starts from a default ViewState.
 */
package com.cyvator.core

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface MainContract {
    data class ViewState(
            val showNetworkUnavailable: Boolean = false,
            val isGuestMode: Boolean = false,
            val areScheduleTabsShown: Boolean = true
    )

    sealed class ViewAction {
        data class ScreenChange(val isNotOverlayable: Boolean) : MainContract.ViewAction()
    }

    interface ViewEffect

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<com.cyvator.core.ViewState, ScreenEvent>(com.cyvator.core.ViewState(), schedulersProvider)
}

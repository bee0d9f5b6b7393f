/*
 * Declares the contract for a studio switch flow: a ViewState of loading, error and account flags,
 * the actions it accepts and an abstract ViewModel base.
 */
package com.cyvator.core.account

import com.cyvator.core.booking.entities.StudioSwitchDto
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.profile.ui.AccountViewState
import app.profile.ui.StudioSwitchEvent

interface StudioSwitchContract {

    data class ViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val hasAccount: Boolean = false,
    )

    sealed class StudioSwitchAction {
        /**
         * Init carries the id of the studio to switch to.
         */
        data class Init(val targetStudioId: String) : StudioSwitchAction()
        object Dismiss : StudioSwitchAction()
        data class SignInClick(val data: StudioSwitchDto) : StudioSwitchAction()
    }

    /**
     * Subclasses start from a default AccountViewState and emit StudioSwitchEvent values.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<AccountViewState, StudioSwitchEvent>(
            AccountViewState(), schedulersProvider
        )
}

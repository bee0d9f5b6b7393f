/*
 * Defines the account switch screen's contract: state for loading, errors and the user's studio
 * list, plus the actions the screen can send. It also declares an abstract view model on
 * StudioEvent that starts from the default ViewState.
 */
package com.cyvator.core.account

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.studio.StudioDto
import app.profile.ui.StudioEvent

interface AccountSwitchContract {

    data class ViewState(
            val isLoading: Boolean = false,
            val studioName: String? = null,
            val isError: Boolean = false,
            val isAuthError: Boolean = false,
            val userStudios: List<StudioDto> = emptyList()
    )

    sealed class ViewAction {
        object OnCloseClick : ViewAction()
        object OnAddAccountClick : ViewAction()
        object OnRetryClick: ViewAction()
        /**
         * The only action that carries data, naming which studio to sign in to.
         */
        data class SignInClick(val studioDto: StudioDto) : ViewAction()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider)
        : BaseViewModel<ViewState, StudioEvent>(ViewState(), schedulersProvider)
}

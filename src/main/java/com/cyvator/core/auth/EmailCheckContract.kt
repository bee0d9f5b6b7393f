/*
 * Defines the email-check screen's events and base ViewModel; subclasses pass a scheduler provider
 * to BaseViewModel, which is typed on LoadingState and AuthNavigationEvent and given a fresh
 * LoadingState().
 */
package com.cyvator.core.auth

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.registration.AuthNavigationEvent
import app.registration.LoadingState

interface EmailCheckContract {

    data class ViewState(
        val isLoading: Boolean = false
    )

    sealed class Event {
        data class CheckEmail(val email: String, val navParams: NavigationParams?) : Event()
        data class OnXpassDeeplinkHandled(val params: XpassDeepLinkParams) : Event()
        /**
         * Retry and Cancel are singletons that carry no data.
         */
        object Retry : Event()
        object Cancel : Event()

    }

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ): BaseViewModel<LoadingState, AuthNavigationEvent>(LoadingState(), schedulersProvider)
}

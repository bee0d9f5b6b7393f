/*
 * Signs the user out on any view event by starting two independent logouts. The Rx logout from
 * AuthService navigates to the login screen on success and only logs a failure. The
 * SuspendingAction runs in viewModelScope, and neither logout waits for the other.
 */
package com.cyvator.logic.account

import androidx.lifecycle.viewModelScope
import app.factory.main.SuspendingAction
import com.cyvator.core.account.LogoutContract
import com.cyvator.core.mvp.NavigationAction
import kotlinx.coroutines.launch
import rx.applySchedulers
import app.services.AuthService
import com.cyvator.core.account.LogoutContract.LogoutEvent
import app.util2.SchedulerProvider
import logging.errorWithCause

class LogoutViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val backendManager: SuspendingAction
) : LogoutContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: LogoutEvent) {
        // The event's content is ignored, and both calls start without any ordering between them.
        logout()
        logoutXpassUser()
    }

    private fun logout() {
        val disposable = authService.logout()
            .applySchedulers(schedulersProvider)
            .subscribe(
                {
                    navigate(NavigationAction.DisplayScreen("LOGIN"))
                },
                {
                    errorWithCause("LogoutViewModel", it, "Error on logout")
                }
            )
        disposable.bindToLifecycle()
    }

    private fun logoutXpassUser() {
        // viewModelScope cancels this coroutine when the view model is cleared.
        viewModelScope.launch {
            backendManager.execute()
        }
    }

}

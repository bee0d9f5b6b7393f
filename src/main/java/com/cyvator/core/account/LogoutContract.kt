/*
 * Declares the logout contract: a ViewModel base seeded with a field-less LogoutViewState, and
 * Confirm as the only event.
 */
package com.cyvator.core.account

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface LogoutContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<LogoutViewState, LogoutEvent>(LogoutViewState(), schedulersProvider) {}

    class LogoutViewState {
    }

    sealed class LogoutEvent {
        object Confirm : LogoutEvent()
    }
}

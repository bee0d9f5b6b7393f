/*
 * Declares the error container's contract: a view model base that starts from the empty
 * ErrorContainerViewState and uses Outcome as its second type argument, plus a single retry event.
 */
package com.cyvator.core.splash

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.outcome.Outcome

interface ErrorContainerContract {

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ErrorContainerViewState, Outcome>(
        initialState = ErrorContainerViewState(),
        schedulersProvider = schedulersProvider
    )

    class ErrorContainerViewState

    sealed class ErrorContainerEvent {
        object ErrorRetryClick : ErrorContainerEvent()
    }
}

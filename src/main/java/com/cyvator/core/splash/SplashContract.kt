/*
 * Declares the splash contract: a view model base starting from an empty SplashViewState, with Any
 * as its second type argument.
 */
package com.cyvator.core.splash

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface SplashContract {

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<SplashViewState, Any>(
        initialState = SplashViewState(),
        schedulersProvider = schedulersProvider
    )

    class SplashViewState
}

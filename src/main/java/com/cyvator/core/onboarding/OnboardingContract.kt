/*
 * Declares the onboarding screen's contract: an empty view state, a single Finish action, and an
 * abstract view model base that starts from a fresh OnboardingViewState.
 */
package com.cyvator.core.onboarding

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface OnboardingContract {
    class OnboardingViewState

    sealed class ViewAction {
        object Finish : ViewAction()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<OnboardingViewState, ViewAction>(OnboardingViewState(), schedulersProvider)
}

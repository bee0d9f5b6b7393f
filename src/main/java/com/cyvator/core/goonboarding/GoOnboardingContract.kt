/*
 * Binds BaseViewModel to GoOnboardingState as the state type and ViewState as the event type, and
 * starts it from GoOnboardingState(). Subclasses supply only the scheduler provider.
 */
package com.cyvator.core.goonboarding

import com.cyvator.core.mvp.BaseViewModel
import ui.state2.GoOnboardingState
import ui.state2.ViewState
import app.util2.SchedulerProvider

object GoOnboardingContract {
  abstract class ViewModel(schedulersProvider: SchedulerProvider) :
      BaseViewModel<GoOnboardingState, ViewState>(GoOnboardingState(), schedulersProvider)
}

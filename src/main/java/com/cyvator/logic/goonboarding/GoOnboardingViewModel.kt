/*
 * Turns each ViewState event straight into navigation to a fixed screen key, with no state or
 * service calls.
 */
package com.cyvator.logic.goonboarding

import com.cyvator.core.goonboarding.GoOnboardingContract
import com.cyvator.core.mvp.NavigationAction as ViewAction
import ui.state2.ViewState
import app.util2.SchedulerProvider

class GoOnboardingViewModel(
    schedulersProvider: SchedulerProvider
) : GoOnboardingContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: ViewState) {
        // Empty goes to "next_screen", Loading goes to "download", and Error goes to
        // "subscription".
        when (event) {
            ViewState.Empty -> navigate(ViewAction.DisplayScreen("next_screen"))
            ViewState.Loading -> navigate(ViewAction.DisplayScreen("download"))
            ViewState.Error -> navigate(ViewAction.DisplayScreen("subscription"))
        }
    }
}

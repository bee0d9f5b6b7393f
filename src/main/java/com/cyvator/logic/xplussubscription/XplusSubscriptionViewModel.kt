/*
 * Restores purchases through the RevenueCat service when the screen's phase starts. On success it
 * shows a snackbar, and on failure it shows the error. The end phase does nothing.
 */
package com.cyvator.logic.xplussubscription

import app.services.RevenueCatService
import app.text.StringSource
import app.util2.SchedulerProvider
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.xplussubscription.XplusSubscriptionContract
import ui.phase.Phase

class XplusSubscriptionViewModel(
    schedulersProvider: SchedulerProvider,
    private val revenueCatService: RevenueCatService,
    private val stringProvider: StringSource
) : XplusSubscriptionContract.ViewModel(schedulersProvider) {


    private fun restorePurchases() {
        revenueCatService.logInAndRestore(
            onSuccess = { navigate(NavigationAction.ShowSnackbar(stringProvider.getString(25))) },
            onError = { navigate(NavigationAction.DisplayError(it)) })
    }

    override fun onViewEvent(event: Phase) {
        when(event) {
            // Each Start event begins a new restore, so starting the screen again restores again.
            Phase.Start -> restorePurchases()
            Phase.End -> { }
        }
    }
}

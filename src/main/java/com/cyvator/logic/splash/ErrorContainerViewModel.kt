package com.cyvator.logic.splash

import app.outcome.Outcome
import app.services.AuthService
import app.util2.SchedulerProvider
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.splash.ErrorContainerContract
import app.connectivity.ConnectivityProvider

class ErrorContainerViewModel(
    schedulersProvider: SchedulerProvider,
    private val connectivityChangesProvider: ConnectivityProvider,
    private val authService: AuthService
) : ErrorContainerContract.ViewModel(schedulersProvider) {

    /** If the network is available, route to home (if session) or auth. */
    private fun routeOnConnectivity() {
        // Without connectivity nothing is posted, so the error screen stays until a later Empty
        // event finds the network back.
        if (!connectivityChangesProvider.isConnected()) return
        val destination = if (authService.isSessionActive()) {
            "home"
        } else {
            "auth"
        }
        navigate(NavigationAction.DisplayScreen(destination))
    }

    /**
     * Only Outcome.Empty triggers routing; every other outcome is ignored.
     */
    override fun onViewEvent(event: Outcome) {
        when (event) {
            is Outcome.Empty -> {
                // Get the next screen, depending on network connectivity and authentication status.
                routeOnConnectivity()
            }
        }
    }
}

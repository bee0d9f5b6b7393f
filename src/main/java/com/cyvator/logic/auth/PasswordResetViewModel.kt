/*
 * Sends a password reset request for the email and location carried by a view event and reflects
 * the outcome in state instead of navigating. On subscription it sets loading and clears any
 * earlier error message. Success tracks an event and clears loading, while failure tracks, logs
 * and stores a readable error message in state. Other actions are ignored.
 */
package com.cyvator.logic.auth

import analytics.event.AnalyticsTracker
import analytics.event.PasswordResetFailureEvent
import analytics.event.PasswordResetSuccessEvent
import app.model2.fromStudioDto
import app.registration.ErrorState
import app.registration.PasswordResetAction
import rx.returnOnMainThread
import app.services.AuthService
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.api.entities.request.PasswordResetRequest
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.PasswordResetContract

class PasswordResetViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker,
) : PasswordResetContract.ViewModel(schedulersProvider) {

    private fun resetPassword(event: PasswordResetAction.PasswordResetEvent) {
        // The request carries the email and only the location id.
        authService.resetPassword(PasswordResetRequest(event.email, event.location.id))
            .doOnSubscribe { setState(state.copy(isLoading = true, errorMessage = null)) }
            .returnOnMainThread(schedulersProvider)
            .subscribe(
                {
                    eventTracker.track(PasswordResetSuccessEvent(fromStudioDto(event.location)))
                    setState(state.copy(isLoading = false))
                },
                {
                    eventTracker.track(PasswordResetFailureEvent(fromStudioDto(event.location)))
                    errorWithCause(TAG, it, "Error resetting password")
                    // The error stays in state until the next attempt clears it in doOnSubscribe.
                    setState(state.copy(isLoading = false, errorMessage = errorHandler.getErrorMessageOrFallback(it, false)))
                }
            )
            .bindToLifecycle()
    }

    override fun onViewEvent(event: PasswordResetAction) {
        when (event) {
            is PasswordResetAction.PasswordResetEvent -> resetPassword(event)
            else -> Unit
        }
    }

    companion object {
        private const val TAG = "PasswordResetViewModel"
    }
}

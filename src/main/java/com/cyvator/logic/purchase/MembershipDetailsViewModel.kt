/*
 * Loads the user's payment sources when constructed and again on each ViewEvent.Empty, and keeps
 * the default source in state as billing details. Each load sets isLoading and clears the error
 * when subscribed, and the result or the error then ends the load.
 */
package com.cyvator.logic.purchase

import mapping.toBillingDetails
import com.cyvator.core.ErrorHandler
import com.cyvator.core.purchase.MembershipDetailsContract
import rx.applySchedulers
import app.services.AuthService
import app.checkout.state.ViewEvent
import app.util2.SchedulerProvider
import logging.errorWithCause

/**
 * Implementation of [MembershipDetailsContract.ViewModel].
 *
 * Fetches the user's default payment source and exposes it as billing details.
 *
 * @property authService Handles fetching the user's payment source.
 * @property errorHandler Utility for extracting user-friendly error messages.
 */
class MembershipDetailsViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val errorHandler: ErrorHandler
) : MembershipDetailsContract.ViewModel(schedulersProvider) {

    companion object {
        private const val TAG = "MembershipDetailsViewModel"
    }

    init {
        fetchPaymentSource()
    }

    private fun fetchPaymentSource() {
        authService.getPaymentSource()
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { setState(state.copy(isLoading = true, error = null)) }
            .subscribe({ response ->
                val defaultSource = response.paymentSources.orEmpty().find { it.isDefault }
                // With no default source, or with a null or empty list, details is null, and any
                // earlier billing details are overwritten with null.
                val details = defaultSource?.toBillingDetails()
                setState(state.copy(isLoading = false, billingDetails = details))
            }, { error ->
                errorWithCause(TAG, error, "Error fetching payment source")
                val message = errorHandler.getErrorMessageOrFallback(error, false)
                // The error is written only while a load is still marked in progress. If isLoading
                // is already false, the message is dropped and the state is left unchanged.
                if (state.isLoading) {
                    setState(state.copy(isLoading = false, error = message))
                }
            })
            .bindToLifecycle()
    }

    override fun onViewEvent(viewEvent: ViewEvent) {
        // Only ViewEvent.Empty triggers a refetch, and every other event is ignored.
        when (viewEvent) {
            is ViewEvent.Empty -> fetchPaymentSource()
            else -> {}
        }
    }
}

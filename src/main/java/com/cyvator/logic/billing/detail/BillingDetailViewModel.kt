/*
 * Holds billing screen state: it seeds the session email, loads payment sources from the auth
 * service when the view reports an idle or failed state, and also takes updated sources pushed
 * over the result channel. Both paths keep the first "card" source and the first "ach" source, map
 * them to billing and banking details, and clear the loading flag. A second subscription to the
 * same channel reacts to a banking-default event by showing an alert screen. Every subscription is
 * registered through addDisposable.
 */
package com.cyvator.logic.billing.detail

import analytics.event.AnalyticsTracker
import app.factory.main.ResultChannel
import app.services.AuthService
import app.util2.SchedulerProvider
import logging.errorWithCause
import mapping.toBillingDetails
import billing.state.BillingState
import com.cyvator.core.billing.detail.BillingDetailContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent
import rx.applySchedulers

class BillingDetailViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val busProvider: ResultChannel,
    eventTracker: AnalyticsTracker
) : BillingDetailContract.ViewModel(schedulersProvider) {

    init {
        // The email is null when there is no session.
        state = state.copy(
            email = authService.getSession()?.email
        )
        subscribeToResultEvents()
        subscribeToDefaultEvents()
        eventTracker.setScreen("Billing Details Screen")
    }

    private fun fetchBillingDetails() {
        addDisposable(
            authService.getPaymentSource()
                .applySchedulers(schedulersProvider)
                .subscribe(
                    { response ->
                        val sources = response.paymentSources.orEmpty()
                        // Only the first source of each type is used; if none exists the detail
                        // becomes null, which replaces any details shown before.
                        val cardSource = sources.firstOrNull { it.type == "card" }
                        val card = cardSource?.toBillingDetails()
                        val bankingSource = sources.firstOrNull { it.type == "ach" }
                        val banking = bankingSource?.toBillingDetails()
                        state = state.copy(
                            isLoading = false,
                            billingDetails = card,
                            bankingDetails = banking,
                        )
                    },
                    { error ->
                        errorWithCause(TAG, error, "Error fetching billing details")
                        // The error flag is set only while still loading, so if a result event has
                        // already filled in details and cleared isLoading, a later fetch failure
                        // leaves that data on screen.
                        if (state.isLoading) {
                            state = state.copy(isLoading = false, isError = true)
                        }
                    }
                )
        )
    }

    private fun subscribeToDefaultEvents() {
        addDisposable(
            busProvider.results
                .applySchedulers(schedulersProvider)
                .filter { it is ViewEvent.BankingSetAsDefault }
                .map { it as ViewEvent.BankingSetAsDefault }
                .subscribe(
                    {
                        // The promo message passed with the alert is null when there is no current
                        // studio.
                        navigate(
                            NavigationAction.DisplayScreen(
                                "banking_default_alert",
                                authService.getCurrentStudio()?.achPromoMessage
                            )
                        )
                    },
                    { error ->
                        errorWithCause(TAG, error, "Error receiving BankingSetAsDefault result event")
                    }
                )
        )
    }

    private fun subscribeToResultEvents() {
        addDisposable(
            busProvider.results
                .applySchedulers(schedulersProvider)
                .filter { it is ViewEvent.BillingDetailsUpdate }
                .map { it as ViewEvent.BillingDetailsUpdate }
                .subscribe(
                    { event ->
                        val sources = event.payment.paymentSources.orEmpty()
                        // Same selection as the fetch path, but the sources come from the pushed
                        // event instead of a network call.
                        val cardSource = sources.firstOrNull { it.type == "card" }
                        val card = cardSource?.toBillingDetails()
                        val bankingSource = sources.firstOrNull { it.type == "ach" }
                        val banking = bankingSource?.toBillingDetails()
                        state = state.copy(
                            isLoading = false,
                            billingDetails = card,
                            bankingDetails = banking,
                        )
                    },
                    { error ->
                        errorWithCause(TAG, error, "Error receiving result event")
                    }
                )
        )
    }

    override fun onViewEvent(event: BillingState) {
        // Idle fetches without touching state, while Failed first resets to a clean loading state
        // with no error and no details, so a retry never shows old data or the old error. Any
        // other state is ignored.
        if (event is BillingState.Idle) {
            fetchBillingDetails()
            return
        } else if (event is BillingState.Failed) {
            state = state.copy(
                isLoading = true,
                isError = false,
                billingDetails = null,
                bankingDetails = null,
            )
            fetchBillingDetails()
        }
    }

    companion object {
        private const val TAG = "BillingDetailViewModel"
    }
}

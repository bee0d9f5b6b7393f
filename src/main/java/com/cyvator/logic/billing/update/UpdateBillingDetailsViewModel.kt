/*
 * Sends an UpdateBillingDetails action's data to AuthService as a payment-source update and
 * reports the outcome. The studio and optional package parameters are resolved before the call and
 * reused by both analytics events. During the Rx call state shows loading. Success publishes the
 * response on the result channel, navigates back and tracks success. Failure logs the error, shows
 * a short message and tracks failure.
 */
package com.cyvator.logic.billing.update

import analytics.event.AddNewCardFailureEvent
import analytics.event.AddNewCardSuccessEvent
import analytics.event.AnalyticsTracker
import billing.BillingDetailsMapper
import com.cyvator.core.billing.update.UpdateBillingDetailsContract.ViewAction
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.billing.update.UpdateBillingDetailsContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import app.model2.fromStudio
import app.model2.toPackageParams
import rx.applySchedulers
import app.services.AuthService
import app.util2.SchedulerProvider
import logging.errorWithCause

internal class UpdateBillingDetailsViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val eventTracker: AnalyticsTracker,
    private val errorHandler: ErrorMessageProvider,
    private val communicationBroker: ResultChannel,
) : UpdateBillingDetailsContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: ViewAction) {
        // Precondition: UpdateBillingDetails is the only action expected here; the cast fails for
        // any other ViewAction subtype.
        updateBillingDetails(event as ViewAction.UpdateBillingDetails)
    }

    private fun updateBillingDetails(viewEvent: ViewAction.UpdateBillingDetails) {
        val requestData = BillingDetailsMapper.toRequestData(viewEvent.updateBillingDetailsDto)
        val studioDto = authService.requireStudio()
        val studioU = fromStudio(studioDto)
        // Null when no package is attached, so analytics events then carry null packageDetails.
        val selectedPackages = viewEvent.packageDto?.let { dto -> dto.toPackageParams() }
        // Loading is set at subscription and cleared in each callback before navigation;
        // addDisposable lets the base class hold the subscription.
        authService.updatePaymentSource(requestData)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { state = state.withLoading(true) }
            .subscribe(
                { response ->
                    state = state.withLoading(false)
                    // Unlike the banking-details flow, no default-source event is published,
                    // whatever the request's isDefault value.
                    communicationBroker.publish(ViewEvent.BillingDetailsUpdate(response))
                    navigate(NavigationAction.DisplayScreen("previous"))
                    eventTracker.track(AddNewCardSuccessEvent(
                        location = studioU,
                        packageDetails = selectedPackages,
                        referringScreen = viewEvent.referringScreen
                    ))
                }, { e ->
                    errorWithCause(TAG, e, "Error updating payment details")
                    state = state.withLoading(false)
                    // getShortMessage gives the text shown by the DisplayError navigation; the
                    // full throwable was already logged under TAG.
                    navigate(NavigationAction.DisplayError(errorHandler.getShortMessage(e)))
                    eventTracker.track(AddNewCardFailureEvent(
                        location = studioU,
                        packageDetails = selectedPackages,
                        referringScreen = viewEvent.referringScreen
                    ))
                }
            ).also { addDisposable(it) }
    }

    companion object {
        private const val TAG = "UpdateBillingDetailsViewModel"
    }

}

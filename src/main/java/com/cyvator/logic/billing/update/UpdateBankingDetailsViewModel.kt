/*
 * Sends an UpdateBankingDetails action's card data to AuthService as a payment-source update and
 * reports the outcome. The DTO is mapped to request data, and the studio and optional package
 * parameters are resolved before the call, so success and failure analytics carry the same values.
 * While the Rx call runs, state shows loading. On success the response is published on the result
 * channel, plus a second event when the card became the default, then the view navigates back and
 * tracks success. On failure it logs the error, shows a short message and tracks failure.
 */
package com.cyvator.logic.billing.update

import analytics.event.AddNewCardFailureEvent
import analytics.event.AddNewCardSuccessEvent
import analytics.event.AnalyticsTracker
import billing.BankingDetailsMapper
import com.cyvator.core.billing.update.UpdateBankingDetailsContract.ViewAction
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.billing.update.UpdateBankingDetailsContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import app.model2.fromStudio
import app.model2.toPackageParams
import rx.applySchedulers
import app.services.AuthService
import app.util2.SchedulerProvider
import logging.errorWithCause

internal class UpdateBankingDetailsViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val eventTracker: AnalyticsTracker,
    private val errorHandler: ErrorMessageProvider,
    private val communicationBroker: ResultChannel,
) : UpdateBankingDetailsContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: ViewAction) {
        // Precondition: UpdateBankingDetails is the only action this view model expects; the cast
        // fails for any other ViewAction subtype.
        updatePaymentDetails(event as ViewAction.UpdateBankingDetails)
    }

    private fun updatePaymentDetails(viewEvent: ViewAction.UpdateBankingDetails) {
        val requestData = BankingDetailsMapper.toRequestData(viewEvent.updateBankingDetailsDto)
        val studioDto = authService.requireStudio()
        val studioU = fromStudio(studioDto)
        // Null when the action carries no package, in which case both analytics events get null
        // packageDetails.
        val selectedPackages = viewEvent.packageDto?.let { dto -> dto.toPackageParams() }
        // Loading turns on at subscription and is turned off in each callback before navigating;
        // the subscription is handed to addDisposable so the base class holds it.
        authService.updatePaymentSource(requestData)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { state = state.withLoading(true) }
            .subscribe(
                { response ->
                    state = state.withLoading(false)
                    communicationBroker.publish(ViewEvent.BillingDetailsUpdate(response))
                    // The new payment source was also made the default one
                    if (requestData.isDefault == true) {
                        // isDefault is a nullable Boolean, so null counts as not default: with
                        // isDefault null only BillingDetailsUpdate goes out.
                        communicationBroker.publish(ViewEvent.BankingSetAsDefault(response))
                    }
                    navigate(NavigationAction.DisplayScreen("previous"))
                    eventTracker.track(AddNewCardSuccessEvent(
                        location = studioU,
                        packageDetails = selectedPackages,
                        referringScreen = viewEvent.referringScreen
                    ))
                }, { e ->
                    errorWithCause(TAG, e, "Error updating payment details")
                    state = state.withLoading(false)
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
        private const val TAG = "UpdateBankingDetailsViewModel"
    }

}

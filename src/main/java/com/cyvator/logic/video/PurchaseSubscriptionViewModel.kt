/*
 * Runs the purchase of a subscription plan through Google Play Billing. The view first selects a
 * plan. Launching the purchase then looks up that plan's SKU details and opens the billing flow
 * with them. The outcome arrives separately, through the purchase-updates stream subscribed in
 * init. A success is verified with the video repository and then acknowledged. After that it is
 * tracked, a Close event is published and the screen closes. The selected plan in state links
 * these steps: both launching and validating require it to be non-null, so SelectPlan must come
 * before LaunchPurchase.
 */
package com.cyvator.logic.video

import analytics.event.AnalyticsTracker
import analytics.event.PurchaseSuccessEvent
import analytics.event.VideoPurchaseTapEvent
import app.mapper.PurchaseUpdate
import app.brand.Brand
import com.android.billingclient.api.Purchase
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.PurchaseSubscriptionContract
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import rx.bindToLifecycle
import app.services.BillingException
import app.services.BillingRepository
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import app.videoplayer.state.PurchaseSubscriptionEvent

class PurchaseSubscriptionViewModel(
    schedulersProvider: SchedulerProvider,
    private val billingManager: BillingRepository,
    private val zypeService: VideoRepository,
    private val communicationBusProvider: ResultChannel,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker,
    private val brand: Brand
) : PurchaseSubscriptionContract.ViewModel(
    schedulersProvider
) {

    init {
        subscribeToPurchaseUpdates()
    }


    private fun initPurchase(event: PurchaseSubscriptionEvent.LaunchPurchase) {
        // With no plan selected, requireNotNull throws IllegalArgumentException synchronously,
        // before any Rx chain exists. Inside run, skuId is read from the plan.
        requireNotNull(state.plan)
            .run {
                billingManager.getSkuDetails(skuId)
                    .doOnSubscribe { setState(state.copy(isLoading = true)) }
                    .flatMapCompletable { skuDetails -> billingManager.initiatePurchaseFlow(event.activity, skuDetails) }
                    .bindToLifecycle(schedulersProvider)
                    .subscribe(
                        { },
                        {
                            errorWithCause(TAG, it, "Error while launching purchase flow")
                            setState(state.copy(isLoading = false))
                            navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(it)))
                        }
                    )
            }.disposeOnCleared()
    }

    private fun subscribeToPurchaseUpdates() {
        billingManager.getPurchaseUpdates()
            .bindToLifecycle(schedulersProvider)
            .onErrorReturn { PurchaseUpdate.Error(it) }
            .subscribe({ update ->
                when (update) {
                    is PurchaseUpdate.Success -> {
                        // Only the first purchase in the update is validated.
                        validatePurchase(update.purchases.first())
                    }
                    is PurchaseUpdate.Error -> {
                        val error = update.error
                        errorWithCause(TAG, error, "Error getting purchase updates")
                        setState(state.copy(isLoading = false))
                        // The error dialog is skipped only when the error is a BillingException
                        // that reports user cancellation. Any other error shows a message,
                        // including errors of other types, for which the safe cast gives null.
                        if ((error as? BillingException)?.isUserCancelled() != true) {
                            navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(error)))
                        }
                    }
                }
            },
                { errorWithCause(TAG, it, "Error Receiving PurchaseUpdate") }
            ).disposeOnCleared()
    }

    private fun validatePurchase(purchase: Purchase) {
        requireNotNull(state.plan).run {
            // andThen subscribes to the acknowledgement only after verification completes. If
            // verification fails, the purchase is not acknowledged and the error branch runs.
            zypeService.verifyUserPurchase(this, purchase)
                .andThen(billingManager.acknowledgePurchase(purchase.purchaseToken))
                .bindToLifecycle(schedulersProvider)
                .subscribe(
                    {
                        // Inside run, amount comes from the selected plan.
                        eventTracker.track(PurchaseSuccessEvent(amount, brand.brand))
                        // Close goes out on the shared channel so that listeners elsewhere can
                        // react before this screen closes.
                        communicationBusProvider.publish(ViewEvent.Close)
                        navigate(NavigationAction.CloseScreen())
                    },
                    {
                        errorWithCause(TAG, it, "Error validating purchase")
                        setState(state.copy(isLoading = false))
                        navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(it)))
                    }
                ).disposeOnCleared()
        }
    }

    override fun onViewEvent(event: PurchaseSubscriptionEvent) {
        when (event) {
            is PurchaseSubscriptionEvent.SelectPlan -> {
                // This stored plan is what initPurchase and validatePurchase read later.
                setState(state.copy(plan = event.plan))
            }
            is PurchaseSubscriptionEvent.LaunchPurchase -> {
                // The tap is tracked before initPurchase checks that a plan is selected, so it is
                // recorded even when that check throws.
                eventTracker.track(VideoPurchaseTapEvent)
                initPurchase(event)
            }
        }
    }

    companion object {
        private const val TAG = "PurchaseSubscriptionViewModel"
    }
}

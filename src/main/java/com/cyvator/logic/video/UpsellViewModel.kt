/*
 * Runs the purchase side of an upsell screen: it reacts to view actions, starts a billing purchase
 * for the chosen plan and acknowledges the purchase when the billing result arrives. Choosing a
 * plan stores it in selectedPlan and launches the billing flow. The outcome arrives separately
 * through the purchase-update stream that is subscribed at construction. That stream then calls
 * acknowledgePurchase, which reads selectedPlan for analytics before closing the screen. Each
 * failing step resets the state flag and shows an error message.
 */
package com.cyvator.logic.video

import analytics.event.AnalyticsTracker
import analytics.event.PurchaseSuccessEvent
import app.brand.Brand
import com.android.billingclient.api.Purchase
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.mvp.NavigationAction.CloseScreen
import com.cyvator.core.mvp.NavigationAction.DisplayError
import com.cyvator.core.mvp.NavigationAction.DisplayScreen
import com.cyvator.core.video.UpsellContract
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import app.mapper.PurchaseUpdate
import rx.applySchedulers
import app.services.AuthService
import app.services.BillingException
import app.services.BillingRepository
import app.services.VideoRepository
import com.cyvator.core.video.UpsellContract.Action as VideoPlayerEvent
import com.cyvator.core.video.UpsellContract.Action.Dismiss as OpenWeb
import com.cyvator.core.video.UpsellContract.Action.SubscribeClick as SelectPlan
import com.cyvator.core.video.UpsellContract.Action.Init as ShowUpsell
import app.util2.SchedulerProvider
import logging.errorWithCause

class UpsellViewModel(
  schedulersProvider: SchedulerProvider,
  private val billingManager: BillingRepository,
  private val zypeService: VideoRepository,
  private val communicationBusProvider: ResultChannel,
  private val errorHandler: ErrorMessageProvider,
  private val eventTracker: AnalyticsTracker,
  private val authService: AuthService,
  private val brand: Brand,
) : UpsellContract.ViewModel(schedulersProvider) {

  /**
   * Written by launchPurchase and read by acknowledgePurchase, so a later selection overwrites an
   * earlier one before its acknowledgement.
   */
  private var selectedPlan: PlanDto? = null

  private fun acknowledgePurchase(purchase: Purchase) {
    // Throws if a purchase update arrives before any plan was selected in this instance.
    val plan = requireNotNull(selectedPlan)
    addDisposable(
      billingManager
        .acknowledgePurchase(purchase.purchaseToken)
        .applySchedulers(schedulersProvider)
        .subscribe(
          {
            eventTracker.track(PurchaseSuccessEvent(plan.amount, brand.name))
            communicationBusProvider.publish(ViewEvent.Close)
            navigate(CloseScreen())
          },
          {
            errorWithCause(TAG, it, "Error while acknowledging purchase")
            // Passes false to the same first copy parameter that launchPurchase sets to true on
            // subscribe, undoing it.
            setState(state.copy(false))
            navigate(DisplayError(errorHandler.getErrorMessage(it)))
          },
        ),
    )
  }

  private fun launchPurchase(event: SelectPlan) {
    selectedPlan = event.plan
    val plan = event.plan
    addDisposable(
      billingManager
        .getSkuDetails(plan.skuId)
        .doOnSubscribe { setState(state.copy(true)) }
        .flatMapCompletable {
          // Completes once the billing flow is launched; the purchase result comes through
          // getPurchaseUpdates instead, so the success callback below does nothing.
          billingManager.initiatePurchaseFlow(event.activity, product = it)
        }
        .applySchedulers(schedulersProvider)
        .subscribe(
          { /* no-op */ },
          {
            errorWithCause(TAG, it, "Error while launching purchase flow")
            setState(state.copy(false))
            navigate(DisplayError(errorHandler.getErrorMessage(it)))
          },
        ),
    )
  }

  private fun subscribeToPurchaseUpdates() {
    // onErrorReturn turns an upstream error into one Error update, handled like any other, after
    // which the stream completes and no later purchases are seen.
    addDisposable(
      billingManager.getPurchaseUpdates()
        .applySchedulers(schedulersProvider)
        .onErrorReturn(ErrorMapper)
        .subscribe(
          { update ->
            when (update) {
              is PurchaseUpdate.Success -> {
                // Only the first purchase in the list is acknowledged.
                acknowledgePurchase(update.purchases.first())
              }
              is PurchaseUpdate.Error -> {
                errorWithCause(TAG, update.error, "Error getting purchase updates")
                setState(state.copy(false))
                // A user cancellation is logged and resets the state but shows no message; errors
                // that are not BillingException always show one.
                if ((update.error as? BillingException)?.isUserCancelled() != true) {
                  navigate(DisplayError(errorHandler.getErrorMessage(update.error)))
                }
              }
            }
          },
          ErrorLogger,
        ),
    )
  }

  override fun onViewEvent(event: VideoPlayerEvent) {
    when (event) {
      is OpenWeb -> {
        navigate(DisplayScreen("web", authService.requireStudio().id))
      }
      is ShowUpsell -> {
        val params = event.params
        // The `!!` throws if the session has no email.
        val session = authService.requireSession()
        setState(
          state.copy(
            params = params,
            userEmail = session.email!!,
          ),
        )
      }
      is SelectPlan -> {
        launchPurchase(event)
      }
      else -> {}
    }
  }
  private object ErrorMapper : (Throwable) -> PurchaseUpdate {
    override fun invoke(throwable: Throwable): PurchaseUpdate {
      return PurchaseUpdate.Error(throwable)
    }
  }
  /**
   * Upstream errors are already mapped by ErrorMapper, so in RxJava this only sees exceptions
   * thrown by the update handler, such as the requireNotNull in acknowledgePurchase.
   */
  private object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      errorWithCause(TAG, throwable, "Error receiving purchase updates")
    }
  }
  companion object {
    private const val TAG = "UpsellViewModel"
  }
  /**
   * Placed after selectedPlan's declaration, so the subscription starts once that property is
   * initialised and catches updates for the object's whole life.
   */
  init {
    subscribeToPurchaseUpdates()
  }
}

/*
 * Declares the purchase screen's contract: an abstract view model built on BaseViewModel with a
 * fresh CheckoutViewState and the given scheduler provider, a ViewState data class with promo-code
 * substate, and a closed set of intents the screen can send.
 */
package com.cyvator.core.purchase

import com.cyvator.api.entities.response.PackageDetailsResponse as PackageDetails
import com.cyvator.core.billing.detail.entities.BillingDetails
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.checkout.state.CheckoutAction
import app.checkout.state.CheckoutViewState

interface PurchaseContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<CheckoutViewState, CheckoutAction>(CheckoutViewState(), schedulersProvider)

    /**
     * The defaults start with isLoading true and no package or payment source, so a fresh state
     * stands for the screen before anything is fetched.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val isProcessing: Boolean = false,
        val hasAcceptedTerms: Boolean = false,
        val error: String? = null,
        val packageDetails: PackageDetails? = null,
        val paymentSource: BillingDetails? = null,
        val promoCode: PromoCodeState = PromoCodeState()
    )

    data class PromoCodeState(
        val promoCode: String = "",
        val isLoading: Boolean = false,
        val isApplied: Boolean = false,
        val error: String? = null
    )

    /**
     * Sealed, so a when over these intents can cover all seven cases without an else branch.
     */
    sealed class PurchaseIntent {
        data class FetchPackage(val packageId: String) : PurchaseIntent()
        data class ApplyPromoCode(val promoCode: String) : PurchaseIntent()
        data class AcceptTerms(val accepted: Boolean) : PurchaseIntent()
        object DismissPurchaseIntent : PurchaseIntent()
        object SubmitPaymentIntent : PurchaseIntent()
        object RetryPurchaseIntent : PurchaseIntent()
        object BackPurchaseIntent : PurchaseIntent()
    }
}

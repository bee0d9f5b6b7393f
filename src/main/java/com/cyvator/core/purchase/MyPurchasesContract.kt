/*
 * Defines the purchases screen contract: one immutable state holding the studio, its purchases,
 * subscriptions and credits, a set of refresh and navigation actions, and an abstract view model
 * base. Subclasses get their scheduler provider and initial state through BaseViewModel.
 */
package com.cyvator.core.purchase

import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.VodSubscriptionsPlan
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.checkout.state.MembershipEvent
import app.checkout.state.PurchaseViewState

interface MyPurchasesContract {
    /**
     * Starts idle with purchasing enabled and zero floating credits; the two lists default to null
     * rather than empty.
     */
    data class ViewState(val isLoading: Boolean = false,
                         val error: String? = null,
                         val studioName: String = "",
                         val studioId: String = "",
                         val purchases: List<Purchase>? = null,
                         val subscriptions: List<VodSubscriptionsPlan>? = null,
                         val floatingCredits: Int = 0,
                         val isPurchaseEnabled: Boolean = true)

    sealed class ViewAction {
        object Refresh : ViewAction()
        object Close : ViewAction()
        object Back : ViewAction()
        object Open : ViewAction()
        /**
         * Carries the selected Purchase, unlike the other actions, which are singletons with no
         * data.
         */
        data class ViewMembership(val purchase: Purchase) : ViewAction()
    }

    /**
     * Typed on PurchaseViewState and MembershipEvent, and seeded with a new PurchaseViewState.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<PurchaseViewState, MembershipEvent>(PurchaseViewState(), schedulersProvider)
}

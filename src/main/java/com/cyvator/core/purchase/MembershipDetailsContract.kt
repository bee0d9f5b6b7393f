/*
 * Defines the membership details screen contract: a state that starts loading with no details or
 * error, one Close action, and an abstract view model base.
 */
package com.cyvator.core.purchase

import com.cyvator.core.billing.detail.entities.BillingDetails
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.checkout.state.BillingViewState
import app.checkout.state.ViewEvent

interface MembershipDetailsContract {
    data class ViewState(
        val isLoading: Boolean = true,
        val billingDetails: BillingDetails? = null,
        val error: String? = null
    )

    sealed class ViewAction {
        object Close : ViewAction()
    }

    /**
     * Typed on BillingViewState and ViewEvent from the checkout state package, and seeded with a
     * new BillingViewState.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<BillingViewState, ViewEvent>(BillingViewState(), schedulersProvider)
}

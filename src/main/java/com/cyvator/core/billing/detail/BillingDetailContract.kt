/*
 * Declares the billing detail contract: two parameterless actions, a state holding billing
 * details, banking details and an email, and an abstract view model. The view model is seeded with
 * the default ViewState and typed with BillingState.
 */
package com.cyvator.core.billing.detail

import com.cyvator.core.billing.detail.entities.BillingDetails
import com.cyvator.core.mvp.BaseViewModel
import billing.state.BillingState
import app.util2.SchedulerProvider as SchedulersProvider

interface BillingDetailContract {
    sealed class ViewAction {
        object LoadBillingDetails : ViewAction()
        object Close : ViewAction()
    }

    /**
     * The initial state is loading with no error; billingDetails and bankingDetails share the
     * BillingDetails type and both default to null.
     */
    data class ViewState(val isLoading: Boolean = true,
                         val isError: Boolean = false,
                         val billingDetails: BillingDetails? = null,
                         val bankingDetails: BillingDetails? = null,
                         val email: String? = null)

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, BillingState>(ViewState(), schedulersProvider)
}

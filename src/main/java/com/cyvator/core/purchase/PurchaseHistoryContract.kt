/*
 * Declares the purchase history contract: a view model starting from an empty PackageListState, a
 * list state of purchase records, and a single load intent.
 */
package com.cyvator.core.purchase

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.purchases.PurchaseHistoryDto as PurchaseRecord
import app.checkout.state.CheckoutEffect
import app.checkout.state.PackageListState

interface PurchaseHistoryContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<PackageListState, CheckoutEffect>(PackageListState(), schedulersProvider)

    /**
     * isLoading defaults to true, so a fresh state with no records is marked as loading rather
     * than empty.
     */
    data class ViewState(
        val data: List<PurchaseRecord> = emptyList(),
        val errorMessage: String? = null,
        val isLoading: Boolean = true
    )

    sealed class PurchaseHistoryIntent {
        object LoadHistoryIntent : PurchaseHistoryIntent()
    }
}

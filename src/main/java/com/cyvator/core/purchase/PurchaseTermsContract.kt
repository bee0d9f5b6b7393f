/*
 * Binds a terms view model to BaseViewModel, starting from an empty PurchaseTermsState with Any as
 * its second type.
 */
package com.cyvator.core.purchase

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface PurchaseTermsContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<PurchaseTermsState, Any>(PurchaseTermsState(), schedulersProvider)

    class PurchaseTermsState
}

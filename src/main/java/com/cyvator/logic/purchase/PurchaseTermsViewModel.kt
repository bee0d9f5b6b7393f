/*
 * Binds PurchaseTermsContract.ViewModel to a SchedulerProvider and adds no behavior of its own.
 */
package com.cyvator.logic.purchase

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.purchase.PurchaseTermsContract

class PurchaseTermsViewModel(schedulersProvider: SchedulersProvider) : PurchaseTermsContract.ViewModel(schedulersProvider)

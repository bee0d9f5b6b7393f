/*
 * Declares the billing details update contract: one action carrying the update DTO, the referring
 * screen and an optional package. Its single-flag state feeds a BaseViewModel typed with this
 * ViewAction.
 */
package com.cyvator.core.billing.update

import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.mvp.BaseViewModel
import app.util2.SchedulerProvider as SchedulersProvider

interface UpdateBillingDetailsContract {
    sealed class ViewAction {
        data class UpdateBillingDetails(val updateBillingDetailsDto: UpdateBillingDetailsDto,
                                        val referringScreen: String,
                                        val packageDto: PackageDto?) : ViewAction()
    }

    /**
     * Unlike the billing detail state, this state starts with isLoading false.
     */
    data class ViewState(val isLoading: Boolean = false) {
        val busy: Boolean get() = isLoading

        /**
         * Builds a new state through copy, so each loading change yields a separate instance.
         */
        fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, ViewAction>(ViewState(), schedulersProvider)
}

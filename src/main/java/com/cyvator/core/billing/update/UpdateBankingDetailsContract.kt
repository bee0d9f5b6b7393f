/*
 * Declares the banking details update contract: one action carrying the update DTO, the referring
 * screen and an optional package. Its single-flag state feeds a BaseViewModel typed with this
 * ViewAction.
 */
package com.cyvator.core.billing.update

import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.mvp.BaseViewModel
import app.util2.SchedulerProvider as SchedulersProvider

interface UpdateBankingDetailsContract {
    sealed class ViewAction {
        data class UpdateBankingDetails(val updateBankingDetailsDto: UpdateBankingDetailsDto,
                                        val referringScreen: String,
                                        val packageDto: PackageDto?) : ViewAction()
    }

    data class ViewState(val isLoading: Boolean = false) {
        /**
         * busy is a read-only alias of isLoading, read afresh on each access.
         */
        val busy: Boolean get() = isLoading

        /**
         * Returns a copied state instead of changing this one.
         */
        fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, ViewAction>(ViewState(), schedulersProvider)
}

/*
 * Defines the packages screen contract, where packages are referred to as ClassRecommendation. It
 * has a state listing packages, purchases and offers, actions to load, reload, buy and view, and
 * an abstract view model base typed on the checkout state classes.
 */
package com.cyvator.core.purchase

import com.cyvator.api.entities.Package as ClassRecommendation
import com.cyvator.api.entities.Purchase
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.api.entities.Offer
import com.cyvator.core.studio.StudioDto
import app.checkout.state.PackageEvent
import app.checkout.state.StudioViewState

interface PackagesContract {
    /**
     * Starts in loading with empty lists and every purchase flag false, so nothing is buyable
     * until a later state sets it.
     */
    data class ViewState(val isLoading: Boolean = true,
                         val studioName: String = "",
                         val packages: List<ClassRecommendation> = emptyList(),
                         val purchases: List<Purchase> = emptyList(),
                         val offers: List<Offer> = emptyList(),
                         val floatingCredits: Int = 0,
                         val error: String? = null,
                         val canBuyMembership: Boolean = false,
                         val isPurchaseVisible: Boolean = false,
                         val isPresaleStudio: Boolean = false)

    sealed class ViewAction {
        /**
         * All three arguments are nullable, so a load can be issued without a studio, schedule
         * entry or duration.
         */
        data class LoadPackages(val studio: StudioDto?, val scheduleEntryId: String?, val durationId: String?) : ViewAction()
        /**
         * Takes no studio, unlike LoadPackages, only the schedule entry and duration ids.
         */
        data class Reload(val scheduleEntryId: String?, val durationId: String?) : ViewAction()
        /**
         * The offer may be null; whether the purchase is allowed travels with the action itself.
         */
        data class BuyPackage(val pkg: ClassRecommendation, val offer: Offer?, val isPurchaseAllowed: Boolean) : ViewAction()
        data class ViewMembership(val purchase: Purchase) : ViewAction()
    }

    /**
     * Typed on StudioViewState and PackageEvent, and seeded with a new StudioViewState.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<StudioViewState, PackageEvent>(StudioViewState(), schedulersProvider)
}

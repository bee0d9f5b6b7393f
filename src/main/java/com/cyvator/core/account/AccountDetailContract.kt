/*
 * Holds the account detail screen's contract: an abstract view model, a state data class and the
 * user actions the screen can send. The view model is based on the profile ViewState and
 * ProfileEvent and starts from a default ProfileViewState. The nested ViewState declared here is a
 * separate type.
 */
package com.cyvator.core.account

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.profile.entities.LogbookDeeplinkParams
import app.mapper.SubscriptionState
import app.profile.ui.ProfileEvent
import app.profile.ui.ViewState as ProfileViewState

interface AccountDetailContract {

    abstract class ViewModel(schedulersProvider: SchedulersProvider)
        : BaseViewModel<ProfileViewState, ProfileEvent>(ProfileViewState(), schedulersProvider)

    /**
     * Every field has a default, so ViewState() is a valid starting state: not loading, purchases
     * enabled, VOD and logbook off, and no name, email or subscription state.
     */
    data class ViewState(
            val isLoading: Boolean = false,
            val isRestoringPurchase: Boolean = false,
            val name: String? = null,
            val studioId: String = "",
            val studioName: String? = null,
            val hasPurchases: Boolean = false,
            val isGuestMode: Boolean = false,
            val isPurchaseEnabled: Boolean = true,
            val isVodEnabled: Boolean = false,
            val isLogbookEnabled: Boolean = false,
            val userToken: String = "",
            val vodSubscriptionState: SubscriptionState? = null,
            val isLogbookConnected: Boolean = false,
            val email: String? = null,
            val versionNumber: String? = null
    )

    sealed class ViewAction {
        object OnLogoutClick : ViewAction()
        object OnBackClick : ViewAction()
        object OnLogbookClick : ViewAction()
        object OnStudioClick : ViewAction()
        /**
         * Carries the logbook deeplink parameters, unlike the other actions, which are stateless
         * objects.
         */
        data class OnLogbookDeeplinkHandled(val params: LogbookDeeplinkParams) : ViewAction()
        object OnPurchaseClick: ViewAction()
        object OnSwitchAccountClick: ViewAction()
        object OnRetryClick : ViewAction()
        object OnVodClick: ViewAction()
        object OnVersionClick: ViewAction()
        object OnEmailClick: ViewAction()
        object OnRefresh: ViewAction()
    }
}

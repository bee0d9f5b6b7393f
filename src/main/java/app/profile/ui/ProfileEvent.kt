/*
 * Each user action on the profile screen is a subtype of a sealed class, so a when over
 * ProfileEvent can cover every case without an else. Most events are objects with no data, and two
 * carry payloads.
 */
package app.profile.ui

import com.cyvator.core.profile.entities.LogbookDeeplinkParams
import com.cyvator.api.entities.PromoOffer

sealed class ProfileEvent {
    object BackPressed : ProfileEvent()
    object RefreshClick : ProfileEvent()
    object LoginClick : ProfileEvent()
    object LogoutClick : ProfileEvent()
    object PurchaseClick : ProfileEvent()
    object RestorePurchasesClick : ProfileEvent()
    object VodClick : ProfileEvent()
    /**
     * Carries the parameters of a logbook deeplink that has been handled.
     */
    data class LogbookDeeplinkHandled(
        val params: LogbookDeeplinkParams
    ) : ProfileEvent()
    object LogbookConnectClick : ProfileEvent()
    object EditProfileClick : ProfileEvent()
    object ShareClick : ProfileEvent()
    object SupportClick : ProfileEvent()
    /**
     * The offer is nullable, so a referral click can arrive without a promo.
     */
    data class ReferAFriendClicked(
        val referralPromoOffer: PromoOffer?
    ) : ProfileEvent()
    object SettingsClick : ProfileEvent()
    object TermsClick : ProfileEvent()
    object PrivacyClick : ProfileEvent()
}

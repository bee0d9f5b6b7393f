/*
 * Immutable snapshot of the profile screen. Every field has a default, so ViewState() serves as
 * the initial state and changes go through copy.
 */
package app.profile.ui

import app.mapper.SubscriptionState
import com.cyvator.api.entities.PromoOffer

/**
 * Purchases and VOD subscription support default to on, while VOD, logbook and referral features
 * default to off until they are set.
 */
data class ViewState(
    val isLoading: Boolean = false,
    val isRestoringPurchase: Boolean = false,
    val name: String? = null,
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
    val versionNumber: String? = null,
    val isMobileReferralEnabled: Boolean = false,
    val referralPromoData: PromoOffer? = null,
    val supportsVodSubscription: Boolean = true
)

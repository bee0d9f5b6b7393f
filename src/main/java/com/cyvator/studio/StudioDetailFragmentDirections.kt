package com.cyvator.studio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.attrs.NavDirections.NavDirectionsFactory
import com.myperformanceiq.yogasix.R
import com.cyvator.auth.AuthScreens
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.studio.StudioDto
import com.cyvator.home.HomeDestinations
import com.cyvator.logic.referral.MobileReferralDTO

/**
 * The studio detail screen's actions, built by the existing direction helpers.
 */
class StudioDetailFragmentDirections private constructor() {

    companion object {
        fun memberships(): NavDirections = ActionOnlyNavDirections(R.id.display_my_purchases)

        fun studioSwitch(studio: StudioSwitchDto): NavDirections = NavDirectionsFactory.displayStudioSwitch(studio)

        fun studioRegister(
            userPhoneNumber: String?,
            studio: StudioDto,
            userEmail: String?,
            mobileReferrals: Array<MobileReferralDTO>?,
            isMobileOfferReferralEnabled: Boolean,
            isApplyOffer: Boolean
        ): NavDirections = AuthScreens.registerScreen(
            userEmail = userEmail,
            studio = studio,
            userPhone = userPhoneNumber,
            mobileOfferFlow = isApplyOffer,
            mobileReferrals = mobileReferrals,
            referralModeEnabled = isMobileOfferReferralEnabled
        )

        fun openLink(url: String): NavDirections = NavDirectionsFactory.displayWebView(url)

        fun instructorDetail(instructorId: String, studioId: String): NavDirections =
            HomeDestinations.instructor(instructorId, studioId)

        fun packages(params: PackagesScreenParams?): NavDirections = NavDirectionsFactory.displayPackages(params)

        fun accountDetail(): NavDirections = ActionOnlyNavDirections(R.id.display_account_details)
    }
}

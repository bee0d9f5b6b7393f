/*
 * Gathers the home screen's navigation targets as functions that return NavDirections. Nearly
 * every function forwards its arguments unchanged to HomeDestinations. toGoTab goes through
 * NavDirectionsFactory instead, and toStudioSwitch builds a local directions object that assembles
 * its own bundle. The private constructor leaves the companion functions as the only entry points.
 */
package com.cyvator.home

import android.os.Bundle
import androidx.navigation.NavDirections
import app.attrs.NavDirections.NavDirectionsFactory
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.PromoOffer
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.studio.StudioDto
import com.cyvator.xpass.models.common.XpassIntroModel

/**
 * The home screen's actions under the names HomeFragment calls; they build the same directions as
 * HomeDestinations and the app graph's global actions.
 */
class HomeFragmentDirections private constructor() {

    companion object {
        fun toHealthCheckWaiver(studio: StudioDto, profile: UserProfileDto): NavDirections =
            HomeDestinations.healthCheckWaiver(studio, profile)

        /**
         * packageSubtitle may be null; the other two arguments are required.
         */
        fun toPurchase(packageId: String, packageTitle: String, packageSubtitle: String?): NavDirections =
            HomeDestinations.purchaseScreen(packageId, packageTitle, packageSubtitle)

        fun toMySchedule(): NavDirections = HomeDestinations.mySchedule()

        fun toReferral(referralOffer: PromoOffer?): NavDirections = HomeDestinations.referAFriend(referralOffer)

        fun toReferralSplash(): NavDirections = HomeDestinations.referralSplash()

        /**
         * Goes back to the referral splash screen already on the back stack.
         */
        fun toReferralSplashWithBack(): NavDirections = HomeDestinations.returnToReferralSplash()

        fun toGoTab(): NavDirections = NavDirectionsFactory.displayGoOnboarding()

        fun toProfile(): NavDirections = HomeDestinations.accountDetails()

        fun toPackages(): NavDirections = HomeDestinations.packages()

        fun toFindStudio(): NavDirections = HomeDestinations.studios()

        fun toXpassIntro(model: XpassIntroModel): NavDirections = HomeDestinations.xpassIntro(model)

        fun toMilestoneDetail(milestoneType: Milestone, date: Long, brand: String, isAutoTriggered: Boolean): NavDirections =
            HomeDestinations.viewMilestone(milestoneType, date, brand, isAutoTriggered)

        fun toChallengeCenter(studioId: String): NavDirections = HomeDestinations.challengeCenter(studioId)

        /**
         * Unlike its neighbours this does not use HomeDestinations, so its action id and argument
         * keys are defined in ToStudioSwitch below.
         */
        fun toStudioSwitch(optionalArgument: String?, showAllStudios: Boolean): NavDirections =
            ToStudioSwitch(optionalArgument, showAllStudios)

        fun toInstructorDetail(instructorId: String, studioId: String): NavDirections =
            HomeDestinations.instructor(instructorId, studioId)

        fun toWebView(webViewUrl: String): NavDirections = HomeDestinations.webView(webViewUrl)

        fun toBookingConfirmation(bookingRequestParams: BookingRequestParams, referringScreen: String): NavDirections =
            HomeDestinations.booking(bookingRequestParams, referringScreen)

        fun toClassesList(): NavDirections = HomeDestinations.classes()

        /**
         * classToDetail may be null and is passed on as is.
         */
        fun toClassDetail(classToDetail: ClassDetailDto?): NavDirections = HomeDestinations.classDetails(classToDetail)
    }

    /**
     * Opens the studio list sheet; a null studio lists every studio.
     */
    private data class ToStudioSwitch(
        private val optionalArgument: String?,
        private val showAllStudios: Boolean
    ) : NavDirections {
        /**
         * Navigates by the action id display_account_switch, so the target is whatever the graph
         * maps that action to from the current destination.
         */
        override fun getActionId(): Int = R.id.display_account_switch

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null argument is stored as an empty string, so the studio_name key is always
            // present and the receiver sees the same value for null and empty input.
            result.putString("studio_name", optionalArgument ?: "")
            // show_all_studios is passed as given, independent of whether studio_name is empty.
            result.putBoolean("show_all_studios", showAllStudios)
            return result
        }
    }
}

/*
 * Builds NavDirections for three destinations. The companion's factories fill in defaults and pass
 * the values to private data classes. Each class supplies the destination id through getActionId
 * and packs its fields into a new Bundle on every getArguments call. Argument keys are string
 * literals, so the receiving screens must read exactly the same keys. Instructor details uses
 * camelCase keys, while studio detail mixes snake_case and camelCase.
 */
package com.cyvator.classes

import android.os.Bundle
import com.myperformanceiq.yogasix.R
import com.cyvator.logic.referral.MobileReferralDTO
import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections

/**
 * Factories for navigation destinations; each returns an NavDirections whose b() is a destination id and
 * whose a() is its argument Bundle.
 */
class ScreenDestinations {
    companion object {
        /**
         * selectedTab defaults to -1 and selectedDate to null, and both are still written to the
         * Bundle, so a reader finds the selectedDate key present with a null value rather than
         * missing.
         */
        fun instructorDetails(
                instructorId: String,
                studioId: String,
                selectedDate: String? = null,
                selectedTab: Int = -1
        ): NavDirections =
                DisplayInstructorDetails(instructorId, studioId, selectedDate, selectedTab)

        /**
         * Carries no arguments; ActionOnlyNavDirections returns an empty Bundle for it.
         */
        fun referralSplash(): NavDirections = ActionOnlyNavDirections(R.id.display_referral_splash)

        /**
         * Only studioId is required; with every default taken, the Bundle holds false under all
         * four Boolean keys and null for email, phone, the referral array and referral id.
         */
        fun studioDetail(
                studioId: String,
                isLoginFlow: Boolean = false,
                userEmail: String? = null,
                userPhone: String? = null,
                isRegistered: Boolean = false,
                mobileReferrals: Array<MobileReferralDTO>? = null,
                mobileOfferFlow: Boolean = false,
                referralModeEnabled: Boolean = false,
                referralId: String? = null
        ): NavDirections =
                DisplayStudioDetail(
                        studioId,
                        isLoginFlow,
                        userEmail,
                        userPhone,
                        isRegistered,
                        mobileReferrals,
                        mobileOfferFlow,
                        referralModeEnabled,
                        referralId
                )
    }

    /**
     * Private, so callers only ever see the NavDirections returned by instructorDetails.
     */
    private data class DisplayInstructorDetails(private val instructorId: String,
                                                private val studioId: String,
                                                private val selectedDate: String?,
                                                private val selectedTab: Int) : NavDirections {
        override fun getActionId(): Int = R.id.display_instructor_details
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("instructorId", instructorId)
            result.putString("studioId", studioId)
            result.putString("selectedDate", selectedDate)
            // Written even when it is the -1 default, so a reader cannot tell the default from an
            // explicit -1.
            result.putInt("selectedTab", selectedTab)

            return result
        }
    }

    private data class DisplayStudioDetail(private val studioId: String,
                                            private val isLoginFlow: Boolean,
                                            private val userEmail: String?,
                                            private val userPhone: String?,
                                            private val isRegistered: Boolean,
                                            private val mobileReferrals: Array<MobileReferralDTO>?,
                                            private val mobileOfferFlow: Boolean,
                                            private val referralModeEnabled: Boolean,
                                            private val referralId: String?) : NavDirections {
        override fun getActionId(): Int = R.id.display_studio_detail

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Most keys here are snake_case, but mobileReferrals and referralModeEnabled stay
            // camelCase; renaming any key breaks the screen that reads it.
            result.putString("studio_id", studioId)
            result.putBoolean("is_login_flow", isLoginFlow)
            result.putString("user_email", userEmail)
            result.putString("user_phone", userPhone)
            result.putBoolean("is_registered", isRegistered)
            // putParcelableArray accepts this array only because MobileReferralDTO is Parcelable;
            // a null array is stored as a null value under the key.
            result.putParcelableArray("mobileReferrals", mobileReferrals)
            result.putBoolean("mobile_offer_flow", mobileOfferFlow)
            result.putBoolean("referralModeEnabled", referralModeEnabled)
            result.putString("referral_id", referralId)

            return result
        }
    }
}

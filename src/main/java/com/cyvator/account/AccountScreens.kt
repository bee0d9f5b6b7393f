/*
 * Builds navigation directions for screens reached from account details, with each companion
 * method returning a NavDirections. Screens without arguments get an ActionOnlyNavDirections, and
 * the studio and main screens come from the global graph's directions. Screens with arguments are
 * private data classes that pair a fixed action id with a getArguments writing each field into a
 * fresh Bundle under a string key. The destination must read back exactly the same keys, which mix
 * snake_case and camelCase.
 */
package com.cyvator.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.PromoOffer
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.logic.referral.MobileReferralDTO
import java.io.Serializable
import navigation.NavGraphDirections as GlobalDirections

class AccountDetailFragmentDirections {

    companion object AccountScreensFactory {

        /**
         * Every argument is optional, so callers pass only what their flow has. Omitted values
         * still reach the Bundle as null or false rather than being left out.
         */
        fun studioSelectionScreen(
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
            userEmail: String? = null,
            userPhone: String? = null,
            mobileReferrals: Array<MobileReferralDTO>? = null,
            referralModeEnabled: Boolean = false,
            guestMode: Boolean = false,
        ): NavDirections = StudioSelectionScreen(
            navParams,
            registrationForm,
            userEmail,
            userPhone,
            mobileReferrals,
            referralModeEnabled,
            guestMode,
        )

        /**
         * packagesParams is optional and onAfterBookingAction defaults to 0; both are handed to
         * PackagesScreen unchanged.
         */
        fun packagesScreen(
            packagesParams: PackagesScreenParams? = null,
            onAfterBookingAction: Int = 0
        ): NavDirections = PackagesScreen(packagesParams, onAfterBookingAction)

        fun challengeCenterScreen(studioId: String): NavDirections =
            ChallengeCenterScreen(studioId)

        fun myPurchasesScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_my_purchases)

        fun studioScreen(studioName: String): NavDirections =
            GlobalDirections.studioScreen(studioName)

        fun mainScreen(): NavDirections =
            GlobalDirections.mainScreen()

        fun studiosScreen(
            isStudioFilterFlow: Boolean = false
        ): NavDirections = StudiosScreen(
            isStudioFilterFlow
        )

        fun referralSplashScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_referral_splash)

        fun referAFriendScreen(
            referralOffer: PromoOffer?,
        ): NavDirections = ReferAFriendScreen(
            referralOffer
        )

        fun editProfileScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_edit_profile)

        fun manageFavoritesScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_manage_favorites)

        fun billingDetailsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_billing_details)

        fun notificationSettingsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_notification_settings)

        fun performanceStatsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_performance_stats)

        fun xplusSubscriptionScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_xplus_subscription)

        fun logoutDialogScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_logout_dialog)

        /**
         * Same as calling studiosScreen() with its default, so the studios destination opens with
         * isStudioFilterFlow set to false.
         */
        fun findStudioScreen(): NavDirections = studiosScreen()

        fun videosScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.display_vod_section)
    }

    /**
     * Holds every studio selection input. getArguments copies them into a new Bundle each time it
     * is called, so the data class itself is what callers pass around.
     */
    private data class StudioSelectionScreen(
        val navParams: NavigationParams? = null,
        val registrationForm: RegistrationFormDto? = null,
        val userEmail: String? = null,
        val userPhone: String? = null,
        val mobileReferrals: Array<MobileReferralDTO>? = null,
        val referralModeEnabled: Boolean = false,
        val guestMode: Boolean = false,
    ) : NavDirections {
        override fun getActionId() = R.id.display_studio_selection

        override fun getArguments(): Bundle = Bundle()
                .apply {
                    // The put method is picked by a reflection check on the declared type
                    // NavigationParams each time arguments are built, not on the runtime value. A
                    // null field is written as a null entry, and if the type were neither
                    // Parcelable nor Serializable the key would be silently skipped.
                    if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                        putParcelable("nav_params", navParams as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                        putSerializable("nav_params", navParams as Serializable?)
                    }
                    // The same choice applies to the registration form, stored under
                    // registration_form.
                    if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                        putParcelable("registration_form", registrationForm as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                        putSerializable("registration_form", registrationForm as Serializable?)
                    }
                    putString("user_email", userEmail)
                    putString("user_phone", userPhone)
                    // Passed straight in as a Parcelable array, which relies on MobileReferralDTO
                    // implementing Parcelable; a null array is stored as null.
                    putParcelableArray("mobileReferrals", mobileReferrals)
                    putBoolean("referralModeEnabled", referralModeEnabled)
                    putBoolean("guest_mode", guestMode)
                }
    }

    private data class PackagesScreen(
        val packagesParams: PackagesScreenParams? = null,
        val onAfterBookingAction: Int = 0
    ) : NavDirections {
        override fun getActionId() = R.id.display_packages

        override fun getArguments(): Bundle = Bundle()
                .apply {
                    if (Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                        putParcelable("packages_params", packagesParams as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                        putSerializable("packages_params", packagesParams as Serializable?)
                    }
                    // Always written, so the destination sees 0 when the caller gave no value.
                    putInt("onAfterBookingAction", onAfterBookingAction)
                }
    }

    private data class ChallengeCenterScreen(
        val studioId: String
    ) : NavDirections {
        override fun getActionId() = R.id.display_challenge_center_fragment

        /**
         * studioId is non-null here, so the destination always finds a string under studioId.
         */
        override fun getArguments(): Bundle = Bundle().apply { putString("studioId", studioId) }
    }

    private data class StudiosScreen(
        val isStudioFilterFlow: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.display_studios

        /**
         * Always written, false unless the caller asked for the filter flow.
         */
        override fun getArguments(): Bundle = Bundle().apply { putBoolean("isStudioFilterFlow", isStudioFilterFlow) }
    }

    private data class ReferAFriendScreen(
        val referralOffer: PromoOffer?
    ) : NavDirections {
        override fun getActionId() = R.id.display_refer_a_friend

        override fun getArguments(): Bundle = Bundle().apply {
                // Unlike the other classes, this one throws when PromoOffer supports neither
                // interface instead of omitting the key. The check uses the declared class, so a
                // null referralOffer still passes and is stored as null.
                when {
                    Parcelable::class.java.isAssignableFrom(PromoOffer::class.java) -> {
                        putParcelable("referral_offer", referralOffer as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(PromoOffer::class.java) -> {
                        putSerializable("referral_offer", referralOffer as Serializable?)
                    }
                    else -> {
                        // Thrown from getArguments, that is when navigation reads the arguments,
                        // not when referAFriendScreen builds the directions.
                        throw UnsupportedOperationException(
                            PromoOffer::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }
}

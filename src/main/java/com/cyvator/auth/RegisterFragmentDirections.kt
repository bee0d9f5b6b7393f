/*
 * Turns the registration screen's navigation into NavDirections through the companion factories,
 * which are the only way in because the constructor is private. The waiver action is a private
 * data class that holds its four values and packs them into a Bundle when the navigation component
 * asks for arguments. Studio selection is handed to AuthScreens.displayStudioSelection.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.logic.referral.MobileReferralDTO
import java.io.Serializable

/**
 * The registration screen's actions: on to the waiver, or back to studio selection.
 */
class RegisterFragmentDirections private constructor() {

    companion object {
        fun actionToSignWaiver(
            studioDto: StudioDto,
            registrationFormDto: RegistrationFormDto,
            navParams: NavigationParams?,
            loginRequired: Boolean
        ): NavDirections = ActionToSignWaiver(studioDto, registrationFormDto, navParams, loginRequired)

        /**
         * Forwards the navigation params, form, email, phone, referrals and referral mode to
         * AuthScreens.displayStudioSelection, which builds the directions.
         */
        fun actionToStudioSelection(
            navParams: NavigationParams?,
            registrationForm: RegistrationFormDto?,
            userEmail: String?,
            userPhone: String?,
            mobileReferrals: Array<MobileReferralDTO>?,
            referralModeEnabled: Boolean,
            loginRequired: Boolean
        ): NavDirections = AuthScreens.displayStudioSelection(
            navParams, registrationForm, userEmail, userPhone, mobileReferrals, referralModeEnabled
        )
    }

    /**
     * The waiver reads studio, registration_form and nav_params; has_referral is set when the user
     * came through the referral phone flow and still has to sign in.
     */
    private data class ActionToSignWaiver(
        private val studio: StudioDto,
        private val registrationForm: RegistrationFormDto,
        private val navParams: NavigationParams?,
        private val loginRequired: Boolean
    ) : NavDirections {
        /**
         * The navigation graph looks up the waiver destination by this id.
         */
        override fun getActionId(): Int = R.id.display_sign_waiver

        /**
         * A new Bundle is built from the held values on every call. Each argument goes in as a
         * Parcelable if its class implements Parcelable, and otherwise as a Serializable.
         * RegistrationFormDto and NavigationParams implement Parcelable, so they always take the
         * first branch, and a null navParams is stored as a null value under nav_params.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                result.putParcelable("studio", studio as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                result.putSerializable("studio", studio as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                result.putParcelable("registration_form", registrationForm as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                result.putSerializable("registration_form", registrationForm as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putParcelable("nav_params", navParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putSerializable("nav_params", navParams as Serializable?)
            }
            // The waiver reads this flag under the key has_referral, not under the parameter's
            // name.
            result.putBoolean("has_referral", loginRequired)
            return result
        }
    }
}

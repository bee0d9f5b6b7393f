/*
 * Builds the navigation actions that leave the splash screen of the referral flow. Each factory
 * method in the companion wraps its arguments in a private data class, and the navigation
 * controller later asks that object for its destination action id and for a Bundle. The Bundle is
 * built only when getArguments runs, so a type that cannot be bundled fails then, not when the
 * direction is created. Bundle keys written here must match the keys the target screens read back.
 */
package com.cyvator.referral.splash

import android.os.Parcelable
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.referral.phone.PhoneParamsModel
import com.cyvator.logic.referral.MobileReferralDTO
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Private constructor: instances are never made, and only the companion factory methods are used.
 */
class SplashDirections private constructor() {
    companion object Factory {
        /**
         * navParams defaults to null, and a null value is still stored under nav_params when
         * NavigationParams is Parcelable or Serializable.
         */
        fun emailCheck(navParams: NavigationParams? = null): NavDirections {
            return DisplayEmailCheck(navParams = navParams)
        }

        /**
         * Both arguments are required, so unlike the other two factories this action has no
         * default values.
         */
        fun phone(model: PhoneParamsModel, referralModeEnabled: Boolean): NavDirections {
            return DisplayPhone(model = model, referralModeEnabled = referralModeEnabled)
        }

        /**
         * Every parameter has a default, so a call with no arguments yields a bundle holding nulls
         * for the objects and strings and false for both flags.
         */
        fun studioSelection(
                navParams: NavigationParams? = null,
                registrationForm: RegistrationFormDto? = null,
                userEmail: String? = null,
                userPhone: String? = null,
                mobileReferrals: Array<MobileReferralDTO>? = null,
                referralModeEnabled: Boolean = false,
                guestMode: Boolean = false
        ): NavDirections {
            return DisplayStudioSelection(navParams = navParams, registrationForm = registrationForm, userEmail =
                    userEmail, userPhone = userPhone, mobileReferrals = mobileReferrals, referralModeEnabled =
                    referralModeEnabled, guestMode = guestMode)
        }
    }
    private data class DisplayPhone(
        private val model: com.cyvator.core.referral.phone.PhoneParamsModel,
        private val referralModeEnabled: kotlin.Boolean

    ) : androidx.navigation.NavDirections {
        override fun getActionId(): kotlin.Int = com.myperformanceiq.yogasix.R.id.display_phone
        override fun getArguments(): android.os.Bundle {
            val bundle = android.os.Bundle()
            // The check runs on the declared class, not on the value. Parcelable wins when both
            // interfaces apply and Serializable is the fallback. If neither applies, getArguments
            // throws UnsupportedOperationException every time it is called.
            if (!Parcelable::class.java.isAssignableFrom(com.cyvator.core.referral.phone.PhoneParamsModel::class.java)) {
                if (Serializable::class.java.isAssignableFrom(com.cyvator.core.referral.phone.PhoneParamsModel::class.java)) {
                    // model is non-null, so this cast to non-null Serializable cannot fail on a
                    // null value.
                    val java = model as Serializable
                    bundle.putSerializable("model", java)
                } else {
                    throw UnsupportedOperationException(com.cyvator.core.referral.phone.PhoneParamsModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                val android = model as Parcelable
                bundle.putParcelable("model", android)
            }
            val boolean_ = referralModeEnabled
            // The flag is always written, so the receiver sees false rather than a missing key
            // when referral mode is off.
            bundle.putBoolean("referralModeEnabled", boolean_)
            return bundle
        }
    }

    private data class DisplayEmailCheck(
        private val navParams: com.cyvator.core.auth.NavigationParams? = null

    ) : androidx.navigation.NavDirections {
        override fun getActionId(): kotlin.Int = com.myperformanceiq.yogasix.R.id.display_email_check
        override fun getArguments(): android.os.Bundle {
            val bundle = android.os.Bundle()
            // Unlike DisplayPhone, no exception is raised when NavigationParams is neither
            // Parcelable nor Serializable; the nav_params key is then simply left out of the
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(com.cyvator.core.auth.NavigationParams::class.java)) {
                val android = navParams
                bundle.putParcelable("nav_params", android)
            } else if (Serializable::class.java.isAssignableFrom(com.cyvator.core.auth.NavigationParams::class.java)) {
                val java = navParams as Serializable?
                bundle.putSerializable("nav_params", java)
            }
            return bundle
        }
    }

    private data class DisplayStudioSelection(
        private val navParams: com.cyvator.core.auth.NavigationParams? = null,
        private val registrationForm: com.cyvator.core.auth.RegistrationFormDto? = null,
        private val userEmail: kotlin.String? = null,
        private val userPhone: kotlin.String? = null,
        private val mobileReferrals: kotlin.Array<com.cyvator.logic.referral.MobileReferralDTO>? = null,
        private val referralModeEnabled: kotlin.Boolean = false,
        private val guestMode: kotlin.Boolean = false

    ) : androidx.navigation.NavDirections {
        override fun getActionId(): kotlin.Int = com.myperformanceiq.yogasix.R.id.display_studio_selection
        override fun getArguments(): android.os.Bundle {
            val bundle = android.os.Bundle()
            // Same rule as in DisplayEmailCheck: each object argument goes in as Parcelable, else
            // as Serializable, else it is omitted without error.
            if (Parcelable::class.java.isAssignableFrom(com.cyvator.core.auth.NavigationParams::class.java)) {
                val android = navParams
                bundle.putParcelable("nav_params", android)
            } else if (Serializable::class.java.isAssignableFrom(com.cyvator.core.auth.NavigationParams::class.java)) {
                val java = navParams as Serializable?
                bundle.putSerializable("nav_params", java)
            }
            if (Parcelable::class.java.isAssignableFrom(com.cyvator.core.auth.RegistrationFormDto::class.java)) {
                val android = registrationForm
                bundle.putParcelable("registration_form", android)
            } else if (Serializable::class.java.isAssignableFrom(com.cyvator.core.auth.RegistrationFormDto::class.java)) {
                val java = registrationForm as Serializable?
                bundle.putSerializable("registration_form", java)
            }
            // Strings are put even when null, so the user_email and user_phone keys exist in the
            // bundle in every case.
            val string = userEmail
            bundle.putString("user_email", string)
            val string2 = userPhone
            bundle.putString("user_phone", string2)
            // This cast relies on MobileReferralDTO implementing Parcelable. A null array passes
            // through and is stored as null under mobileReferrals.
            val arrayparcelableMobileReferralDTO = mobileReferrals as Array<Parcelable>?
            bundle.putParcelableArray("mobileReferrals", arrayparcelableMobileReferralDTO)
            // Key names mix camelCase (mobileReferrals, referralModeEnabled) and snake_case
            // (guest_mode, nav_params, user_email), so the destination must read each key exactly
            // as spelled here.
            val boolean = referralModeEnabled
            bundle.putBoolean("referralModeEnabled", boolean)
            val boolean2 = guestMode
            bundle.putBoolean("guest_mode", boolean2)
            return bundle
        }
    }
}

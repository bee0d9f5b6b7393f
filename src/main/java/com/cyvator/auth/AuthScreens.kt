/*
 * Builds the navigation requests for the sign-up, studio selection, login and token screens. Each
 * companion factory method wraps its arguments in a private data class that implements
 * NavDirections. The navigation library then reads the destination id and calls getArguments to
 * pack the fields into a Bundle. Callers only ever hold the NavDirections interface, so the
 * factory is the only way in. The Bundle key strings are the contract with the receiving screens:
 * changing one here without changing the reader means that value silently arrives as missing.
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

class AuthScreens {
    /**
     * Holds everything the registration destination may receive. Every field defaults to null or
     * false, so a caller passes only what it already knows.
     */
    private data class RegisterScreen (
        val userEmail: String? = null,
        val studio: StudioDto? = null,
        val userPhone: String? = null,
        val firstName: String? = null,
        val secondName: String? = null,
        val mobileOfferFlow: Boolean = false,
        val navParams: NavigationParams? = null,
        val registrationForm: RegistrationFormDto? = null,
        val mobileReferrals: Array<MobileReferralDTO>? = null,
        val referralModeEnabled: Boolean = false
    ): NavDirections {
        override fun getActionId(): Int = R.id.register_screen
        override fun getArguments(): Bundle {
                // A new Bundle is built on each call. Null strings and null objects are stored as
                // null entries, so each key is present even when it has no value.
                val result = Bundle()
                result.putString("user_email", this.userEmail)
                // The check is made on the declared class, not on the runtime value, so the branch
                // taken is fixed per type. If StudioDto were neither Parcelable nor Serializable,
                // the "studio" key would simply not be written. A null studio passes the nullable
                // cast and is stored as null.
                if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    result.putParcelable("studio", this.studio as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    result.putSerializable("studio", this.studio as Serializable?)
                }
                result.putString("user_phone", this.userPhone)
                result.putString("first_name", this.firstName)
                result.putString("second_name", this.secondName)
                result.putBoolean("mobile_offer_flow", this.mobileOfferFlow)
                // This uses the same declared-type dispatch as the studio, so a null navParams is
                // stored as a null entry under "nav_params".
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", this.navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", this.navParams as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    result.putParcelable("registration_form",
                            this.registrationForm as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    result.putSerializable("registration_form",
                            this.registrationForm as Serializable?)
                }
                // The referral array can only go through putParcelableArray because
                // MobileReferralDTO is a Parcelable subtype. The keys "mobileReferrals" and
                // "referralModeEnabled" are camelCase, unlike the other keys, and readers must
                // match that spelling exactly.
                result.putParcelableArray("mobileReferrals", mobileReferrals);
                result.putBoolean("referralModeEnabled", referralModeEnabled)

                return result
            }
    }

    /**
     * Carries the studio selection destination's arguments. The guestMode flag exists only here,
     * and both flags default to false.
     */
    private data class DisplayStudioSelection(
        val navParams: NavigationParams? = null,
        val registrationForm: RegistrationFormDto? = null,
        val userEmail: String? = null,
        val userPhone: String? = null,
        val mobileReferrals: Array<MobileReferralDTO>? = null,
        val referralModeEnabled : Boolean = false,
        val guestMode : Boolean = false
    ): NavDirections {
        override fun getActionId(): Int = R.id.display_studio_selection
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The branching mirrors RegisterScreen, so a parameter type that is neither
                // Parcelable nor Serializable is dropped rather than reported.
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", this.navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", this.navParams as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    result.putParcelable("registration_form",
                            this.registrationForm as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    result.putSerializable("registration_form",
                            this.registrationForm as Serializable?)
                }
                result.putString("user_email", this.userEmail)
                result.putString("user_phone", this.userPhone)
                result.putParcelableArray("mobileReferrals", mobileReferrals);
                result.putBoolean("referralModeEnabled", referralModeEnabled)
                // The guest flag is always written, so a reader sees false rather than a missing
                // key when guest mode is not requested.
                result.putBoolean("guest_mode", guestMode)
                return result
            }
    }

    /**
     * For the login route, email and studio are required and non-null, and only navParams may be
     * null.
     */
    private data class DisplayLogin(
        val userEmail: String,
        val studio: StudioDto,
        val navParams: NavigationParams?
    ): NavDirections {
        override fun getActionId(): Int = R.id.display_login
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", this.navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", this.navParams as Serializable?)
                }
                result.putString("user_email", this.userEmail)
                if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    // A non-null cast is used here because studio cannot be null in this class.
                    result.putParcelable("studio", this.studio as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    result.putSerializable("studio", this.studio as Serializable)
                } else {
                    // Unlike the other routes, an unsupported StudioDto type fails here instead of
                    // being skipped. The failure happens when the navigation library asks for
                    // arguments, not when the direction object is created.
                    throw UnsupportedOperationException(StudioDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries a single access token. The empty-string default is never relied on by the factory,
     * which always passes a token.
     */
    private data class DisplayXpassWelnoRio(
        val accessToken: String = ""
    ): NavDirections {
        override fun getActionId(): Int = R.id.display_xpass_choose_studio
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The token is stored as given, so an empty string arrives as an empty string
                // rather than as a missing key.
                result.putString("access_token", this.accessToken)
                return result
            }
    }

    /**
     * Each factory method copies its parameters one-to-one into the matching private class and
     * returns it as NavDirections. A new field must be added in three places: the class, its
     * getArguments, and the factory here.
     */
    companion object Factory {
        fun registerScreen(
            userEmail: String? = null,
            studio: StudioDto? = null,
            userPhone: String? =  null,
            firstName: String? = null,
            secondName: String? = null,
            mobileOfferFlow: Boolean = false,
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
            mobileReferrals: Array<MobileReferralDTO>? = null,
            referralModeEnabled : Boolean = false,
        ): NavDirections = RegisterScreen (
            userEmail = userEmail,
            studio = studio,
            userPhone = userPhone,
            firstName = firstName,
            secondName = secondName,
            mobileOfferFlow = mobileOfferFlow,
            navParams = navParams,
            registrationForm = registrationForm,
            mobileReferrals = mobileReferrals,
            referralModeEnabled = referralModeEnabled
        )

        fun displayStudioSelection(
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
            userEmail: String? = null,
            userPhone: String? = null,
            mobileReferrals: Array<MobileReferralDTO>? = null,
            referralModeEnabled : Boolean = false, guestMode : Boolean = false): NavDirections = DisplayStudioSelection (
            navParams = navParams,
            registrationForm = registrationForm,
            userEmail = userEmail,
            userPhone = userPhone,
            mobileReferrals = mobileReferrals,
            referralModeEnabled = referralModeEnabled,
            guestMode = guestMode
        )

        /**
         * No parameter has a default, so every caller must supply an email, a studio and an
         * explicit navParams, which may be null.
         */
        fun displayLogin(userEmail: String, studio: StudioDto, navParams: NavigationParams?): NavDirections = DisplayLogin (userEmail = userEmail, studio = studio, navParams = navParams)

        fun displayXpassWelnoRio(accessToken: String): NavDirections = DisplayXpassWelnoRio(accessToken = accessToken)
    }
}

/*
 * Builds the navigation directions for the phone referral screens. The companion factory functions
 * wrap their arguments in private data classes. Each class reports a fixed action id and packs its
 * fields into a Bundle whenever the navigation component asks for arguments. Object arguments are
 * stored as Parcelable or Serializable, depending on which interface their declared class
 * implements, and the destination must read them back under the same string keys.
 */
package com.cyvator.referral.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.logic.referral.MobileReferralDTO
import com.cyvator.xpass.models.common.XpassAlertModel
import java.io.Serializable

class PhoneNavigation {
    companion object ActionFactory {
        fun displayAlert(xpassAlertModel: XpassAlertModel?): NavDirections = DisplayAlert(xpassAlertModel)

        /**
         * This action carries no arguments, so ActionOnlyNavDirections with an empty Bundle is
         * enough.
         */
        fun displayReferral(): NavDirections = ActionOnlyNavDirections(R.id.display_referral)

        /**
         * Every parameter has a default, so callers name only what they set; for example
         * displayRegistration(userPhone = "x") yields a Bundle whose other strings are null and
         * whose two flags are false.
         */
        fun displayRegistration(
            userEmail: String? = null,
            studio: StudioDto? = null,
            userPhone: String? = null,
            firstName: String? = null,
            secondName: String? = null,
            mobileOfferFlow: Boolean = false,
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
            mobileReferrals: Array<MobileReferralDTO>? = null,
            referralModeEnabled: Boolean = false
        ): NavDirections = DisplayRegistration(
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
    }

    /**
     * Being a data class, two alert directions built from equal models compare equal.
     */
    private data class DisplayAlert(val xpassAlertModel: XpassAlertModel ? = null) : NavDirections {
        override fun getActionId(): Int = R.id.display_alert

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check is made on the declared class, not on the instance, so a null model is
                // still written under the key; if XpassAlertModel implements neither interface,
                // the key is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(XpassAlertModel::class.java)) {
                    result.putParcelable("xpass_alert_model", this.xpassAlertModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(XpassAlertModel::class.java)) {
                    result.putSerializable("xpass_alert_model", this.xpassAlertModel as Serializable?)
                }

                return result
            }
    }

    private data class DisplayRegistration(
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
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_registration

        /**
         * All the keys below are snake_case except the last two, which are camelCase, and the
         * destination must use these exact spellings.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null string is still stored, so the key is present with a null value.
                result.putString("user_email", this.userEmail)
                if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    result.putParcelable("studio", this.studio as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    result.putSerializable("studio", this.studio as Serializable?)
                }

                result.putString("user_phone", this.userPhone)
                result.putString("first_name", this.firstName)
                result.putString("second_name", this.secondName)
                // Booleans are always written, so the destination never finds these keys missing.
                result.putBoolean("mobile_offer_flow", this.mobileOfferFlow)
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", this.navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", this.navParams as Serializable?)
                }

                if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    result.putParcelable("registration_form", this.registrationForm as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    result.putSerializable("registration_form", this.registrationForm as Serializable?)
                }

                // This call takes a Parcelable array, so it compiles only because
                // MobileReferralDTO is Parcelable; a null array is stored as a null value.
                result.putParcelableArray("mobileReferrals", this.mobileReferrals)
                result.putBoolean("referralModeEnabled", this.referralModeEnabled)
                return result
            }
    }
}

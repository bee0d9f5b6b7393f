/*
 * Builds NavDirections for the auth flow's navigation actions. Callers use the companion factory
 * functions, which wrap their arguments in private data classes; each class pairs a destination
 * action id with a Bundle built on demand in getArguments. Actions with no arguments use
 * ActionOnlyNavDirections instead. Each custom argument type is written as Parcelable when its
 * class implements Parcelable, and as Serializable otherwise. Required arguments throw when the
 * type is neither, while optional ones are simply left out of the bundle. The keys written for the
 * password reset action are the same ones PasswordResetFragmentArgs.fromBundle reads back.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.logic.referral.MobileReferralDTO
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means the class is never instantiated; it only serves as a holder for
 * the companion factories.
 */
class AuthDirections private constructor() {
    /**
     * As a data class, two DisplayHome values with the same three flags and an equal milestone
     * compare equal and share a hash code.
     */
    private data class DisplayHome(
        val openGoTab: Boolean = false,
        val milestoneData: MilestoneUnlockedDto? = null,
        val openChallenges: Boolean = false,
        val openReferralFriend: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_home

        /**
         * A fresh Bundle is built on every call, so changes a caller makes to it do not reach this
         * object's fields.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("openGoTab", this.openGoTab)
            // The check looks at the declared class, not at the value. A null milestoneData
            // therefore still goes through putParcelable and stores null under the key. If the
            // class were neither Parcelable nor Serializable, the key would be absent altogether.
            if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                result.putParcelable("milestoneData", this.milestoneData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                result.putSerializable("milestoneData", milestoneData as Serializable?)
            }

            result.putBoolean("openChallenges", this.openChallenges)
            result.putBoolean("openReferralFriend", this.openReferralFriend)
            return result
        }
    }

    /**
     * Both arguments are non-null. So, unlike the optional forms, this path throws instead of
     * skipping the studio when StudioDto cannot be stored.
     */
    private data class DisplayPasswordReset(val userEmail: String, val studio: StudioDto) : NavDirections {
        override fun getActionId(): Int = R.id.display_password_reset

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Keys here are snake_case, while DisplayHome uses camelCase. Each key must match
            // exactly what the reader looks up; PasswordResetFragmentArgs reads user_email and
            // studio.
            result.putString("user_email", this.userEmail)
            if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                result.putParcelable("studio", this.studio as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    throw UnsupportedOperationException("${StudioDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("studio", this.studio as Serializable)
            }

            return result
        }
    }

    /**
     * Every argument has a default, so toRegistration() with no arguments yields a bundle of null
     * strings, null objects and false flags.
     */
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

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("user_email", this.userEmail)
            if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                result.putParcelable("studio", this.studio as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                result.putSerializable("studio", this.studio as Serializable?)
            }

            result.putString("user_phone", this.userPhone)
            result.putString("first_name", this.firstName)
            result.putString("second_name", this.secondName)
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

            // Unlike the single objects, the referral array is written with putParcelableArray
            // directly, without the Parcelable/Serializable check. A null array puts null under
            // the key.
            result.putParcelableArray("mobileReferrals", this.mobileReferrals as Array<out Parcelable>?)
            result.putBoolean("referralModeEnabled", this.referralModeEnabled)
            return result
        }
    }

    /**
     * The plan is required, so getArguments throws UnsupportedOperationException when PlanDto is
     * neither Parcelable nor Serializable.
     */
    private data class DisplayVodPurchase(val plan: PlanDto) : NavDirections {
        override fun getActionId(): Int = R.id.display_vod_purchase

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java)) {
                result.putParcelable("plan", this.plan as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
                    throw UnsupportedOperationException("${PlanDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("plan", this.plan as Serializable)
            }

            return result
        }
    }

    /**
     * The factories return the NavDirections interface, so callers never see the private classes.
     * Their defaults repeat those of the data classes.
     */
    companion object {
        fun toDisplayHome(
            openGoTab: Boolean = false,
            milestoneData: MilestoneUnlockedDto? = null,
            openChallenges: Boolean = false,
            openReferralFriend: Boolean = false
        ): NavDirections = DisplayHome(openGoTab, milestoneData, openChallenges, openReferralFriend)

        fun toRegistration(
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
            userEmail,
            studio,
            userPhone,
            firstName,
            secondName,
            mobileOfferFlow,
            navParams,
            registrationForm,
            mobileReferrals,
            referralModeEnabled
        )

        fun toPasswordReset(userEmail: String, studio: StudioDto): NavDirections =
            DisplayPasswordReset(userEmail, studio)

        /**
         * Account details and exit take no arguments, so ActionOnlyNavDirections supplies only the
         * action id and an empty bundle.
         */
        fun toAccountDetails(): NavDirections = ActionOnlyNavDirections(R.id.display_account_details)

        fun toVodPurchase(plan: PlanDto): NavDirections = DisplayVodPurchase(plan)

        fun toExitAuthFlow(): NavDirections = ActionOnlyNavDirections(R.id.exit_auth_flow)
    }
}

/*
 * Builds the navigation requests that the booking screens use to open studio details, the referral
 * splash and class details. Each factory function in the companion pairs a navigation action id
 * with an argument Bundle, filling unspecified options from its defaults. The private data classes
 * stay hidden behind the NavDirections interface, so callers only see the factories. The Bundle
 * keys are string literals, and the screen receiving each action must read its arguments under
 * exactly these names.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.logic.referral.MobileReferralDTO
import java.io.Serializable

class BookingDestinations {

    companion object BookingDestinationsFactory {

        fun displayStudioDetails(studioId: String,
                                 isLoginFlow: Boolean = false,
                                 userEmail: String? = null,
                                 userPhone: String? = null,
                                 isRegistered: Boolean = false,
                                 mobileReferrals: Array<MobileReferralDTO>? = null,
                                 mobileOfferFlow: Boolean = false,
                                 referralModeEnabled: Boolean = false,
                                 referralId: String? = null
        ): NavDirections = DisplayStudioDetails(
                studioId, isLoginFlow, userEmail, userPhone, isRegistered, mobileReferrals, mobileOfferFlow, referralModeEnabled, referralId
        )

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
         * splash screen gets no parameters.
         */
        fun displayReferralSplash(): NavDirections = ActionOnlyNavDirections(R.id.display_referral_splash)

        fun displayClassDetails(classDetails: ClassDetailDto?,
                                scheduleId: String? = null,
                                shouldOpenSpotSelection: Boolean = false
        ): NavDirections = DisplayClassDetails(classDetails, scheduleId, shouldOpenSpotSelection)

    }

    private data class DisplayClassDetails(val classDetails: ClassDetailDto?,
                                           val scheduleId: String?,
                                           val shouldOpenSpotSelection: Boolean): NavDirections {

        /**
         * The type check runs against the ClassDetailDto class, not the value. A null classDetails
         * therefore still takes the branch the type supports, and null is stored under the key.
         */
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                // The class details go in as Parcelable or, failing that, as Serializable
                if (Parcelable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                    bundle.putParcelable("classDetails", classDetails)
                } else {
                    // If ClassDetailDto implements neither interface, every call to getArguments
                    // throws here, before scheduleId or the flag are written.
                    if (!Serializable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                        throw UnsupportedOperationException(ClassDetailDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // This cast cannot fail at this point because the check above has confirmed
                    // the type is Serializable; the nullable target keeps a null value valid.
                    bundle.putSerializable("classDetails", classDetails as Serializable?)
                }
                bundle.putString("scheduleId", scheduleId)
                bundle.putBoolean("shouldOpenSpotSelection", shouldOpenSpotSelection)
                return bundle
            }

        override fun getActionId(): Int = R.id.display_class_details

    }

    /**
     * Being a data class, equality compares mobileReferrals by array reference. Two requests
     * holding separate arrays with equal contents are therefore unequal.
     */
    private data class DisplayStudioDetails(val studioId: String,
                                            val isLoginFlow: Boolean,
                                            val userEmail: String?,
                                            val userPhone: String?,
                                            val isRegistered: Boolean,
                                            val mobileReferrals: Array<MobileReferralDTO>?,
                                            val mobileOfferFlow: Boolean,
                                            val referralModeEnabled: Boolean,
                                            val referralId: String?
                                            ): NavDirections {

        /**
         * bundleOf chooses the Bundle put method from each value's runtime type, and null values
         * are stored as null. The keys mix snake_case and camelCase, so they must be copied
         * exactly on the reading side.
         */
        override fun getArguments(): Bundle = bundleOf(
                    "studio_id" to studioId,
                    "is_login_flow" to isLoginFlow,
                    "user_email" to userEmail,
                    "user_phone" to userPhone,
                    "is_registered" to isRegistered,
                    "mobileReferrals" to mobileReferrals,
                    "mobile_offer_flow" to mobileOfferFlow,
                    "referralModeEnabled" to referralModeEnabled,
                    "referral_id" to referralId
            )

        override fun getActionId(): Int = R.id.display_studio_details
    }

}

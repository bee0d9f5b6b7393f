/*
 * Rebuilds the studio detail screen's navigation arguments from a Bundle. Only studio_id is
 * required. Every other key is optional: an absent boolean reads as false, and an absent string or
 * referral array reads as null. The keys mix snake_case and camelCase, so each string must match
 * the sender's key exactly.
 */
package app.studio

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyvator.logic.referral.MobileReferralDTO

data class StudioDetailFragmentArgs(
    val studioId: String,
    val isLoginFlow: Boolean,
    val userEmail: String?,
    val userPhone: String?,
    val isRegistered: Boolean,
    val mobileReferrals: Array<MobileReferralDTO>?,
    val mobileOfferFlow: Boolean,
    val referralModeEnabled: Boolean,
    val referralId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudioDetailFragmentArgs {
            // Pointing the bundle at this class's loader lets it unparcel MobileReferralDTO values
            // from the referral array.
            bundle.classLoader = StudioDetailFragmentArgs::class.java.classLoader
            val __studioId: String?
            if (bundle.containsKey("studio_id")) {
                __studioId = bundle.getString("studio_id")
                if (__studioId == null) {
                    throw IllegalArgumentException("Argument \"studio_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"studio_id\" is missing and does not have an android:defaultValue")
            }
            val __isLoginFlow: Boolean
            // getBoolean also yields false for an absent key, so both branches agree.
            __isLoginFlow = if (bundle.containsKey("is_login_flow")) {
                bundle.getBoolean("is_login_flow")
            } else {
                false
            }
            var __userEmail: String?
            if (bundle.containsKey("user_email")) {
                // A key that is present but holds null also gives null here.
                __userEmail = bundle.getString("user_email")
            } else {
                __userEmail = null
            }
            var __userPhone: String?
            if (bundle.containsKey("user_phone")) {
                __userPhone = bundle.getString("user_phone")
            } else {
                __userPhone = null
            }
            val __isRegistered: Boolean
            __isRegistered = if (bundle.containsKey("is_registered")) {
                bundle.getBoolean("is_registered")
            } else {
                false
            }
            var __mobileReferrals: Array<MobileReferralDTO>?
            if (bundle.containsKey("mobileReferrals")) {
                // The Bundle returns the array as Parcelable[], so each element is cast to
                // MobileReferralDTO. An element of any other type throws ClassCastException. A
                // null array stays null rather than becoming empty.
                __mobileReferrals = bundle.getParcelableArray("mobileReferrals")
                    ?.map { it as MobileReferralDTO }
                    ?.toTypedArray()
            } else {
                __mobileReferrals = null
            }
            val __mobileOfferFlow: Boolean
            __mobileOfferFlow = if (bundle.containsKey("mobile_offer_flow")) {
                bundle.getBoolean("mobile_offer_flow")
            } else {
                false
            }
            val __referralModeEnabled: Boolean
            __referralModeEnabled = if (bundle.containsKey("referralModeEnabled")) {
                bundle.getBoolean("referralModeEnabled")
            } else {
                false
            }
            val __referralId: String?
            if (bundle.containsKey("referral_id")) {
                __referralId = bundle.getString("referral_id")
            } else {
                __referralId = null
            }
            // Named arguments pair each local with its property, so reordering the constructor
            // parameters cannot swap values of the same type here.
            return StudioDetailFragmentArgs(
                studioId = __studioId,
                isLoginFlow = __isLoginFlow,
                userEmail = __userEmail,
                userPhone = __userPhone,
                isRegistered = __isRegistered,
                mobileReferrals = __mobileReferrals,
                mobileOfferFlow = __mobileOfferFlow,
                referralModeEnabled = __referralModeEnabled,
                referralId = __referralId
            )
        }
    }
}

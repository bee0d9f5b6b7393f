/*
 * Rebuilds the registration screen's arguments from a navigation Bundle into an immutable data
 * class. fromBundle is the only way in: it first sets the Bundle's class loader, then reads ten
 * keys one by one, and uses the constructor default (null or false) for any key that is absent.
 * Object values go through a Parcelable-or-Serializable check that throws
 * UnsupportedOperationException on failure, and the referral array is cast element by element. The
 * key strings must match the ones used by whoever filled the Bundle, including the camelCase keys
 * mobileReferrals and referralModeEnabled.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.logic.referral.MobileReferralDTO
import java.io.Serializable

/** Navigation arguments for the registration screen. */
data class RegisterFragmentArgs(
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
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers write RegisterFragmentArgs.fromBundle(bundle) without going
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // The Bundle unmarshals Parcelable values with this class loader, so it is set before
            // any read; otherwise the app's own classes such as StudioDto could not be resolved.
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
            // Each key is checked with containsKey first, so a missing key gives the default,
            // while a key stored with a null value still gives null.
            return RegisterFragmentArgs(
                userEmail = if (bundle.containsKey("user_email")) bundle.getString("user_email") else null,
                studio = if (bundle.containsKey("studio")) {
                    when {
                        // The check looks at StudioDto's class itself, so it resolves the same way
                        // on every call. When it passes, the stored value is cast with as
                        // StudioDto?, and a stored value of any other type throws
                        // ClassCastException.
                        Parcelable::class.java.isAssignableFrom(StudioDto::class.java) ||
                            Serializable::class.java.isAssignableFrom(StudioDto::class.java) ->
                            bundle.get("studio") as StudioDto?
                        else -> throw UnsupportedOperationException(
                            "${StudioDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else null,
                userPhone = if (bundle.containsKey("user_phone")) bundle.getString("user_phone") else null,
                firstName = if (bundle.containsKey("first_name")) bundle.getString("first_name") else null,
                secondName = if (bundle.containsKey("second_name")) bundle.getString("second_name") else null,
                mobileOfferFlow = if (bundle.containsKey("mobile_offer_flow")) bundle.getBoolean("mobile_offer_flow") else false,
                navParams = if (bundle.containsKey("nav_params")) {
                    when {
                        // Same pattern as studio: a null stored value passes through, and a value
                        // of the wrong type fails the cast.
                        Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) ||
                            Serializable::class.java.isAssignableFrom(NavigationParams::class.java) ->
                            bundle.get("nav_params") as NavigationParams?
                        else -> throw UnsupportedOperationException(
                            "${NavigationParams::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else null,
                registrationForm = if (bundle.containsKey("registration_form")) {
                    when {
                        // Same pattern again for the carried-over form, so an earlier entry can be
                        // restored when the screen reopens.
                        Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java) ||
                            Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java) ->
                            bundle.get("registration_form") as RegistrationFormDto?
                        else -> throw UnsupportedOperationException(
                            "${RegistrationFormDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else null,
                mobileReferrals = if (bundle.containsKey("mobileReferrals")) {
                    // getParcelableArray returns Parcelable[], so each element is cast to
                    // MobileReferralDTO and copied into a new typed array. A stored null array
                    // stays null, and any element of another type throws ClassCastException.
                    bundle.getParcelableArray("mobileReferrals")?.map { it as MobileReferralDTO }?.toTypedArray()
                } else null,
                referralModeEnabled = if (bundle.containsKey("referralModeEnabled")) bundle.getBoolean("referralModeEnabled") else false
            )
        }
    }
}

/*
 * Rebuilds the studio selection screen's arguments from a navigation Bundle into an immutable data
 * class. fromBundle sets the class loader, then reads seven keys and returns null or false for any
 * key that is absent. NavigationParams and RegistrationFormDto must pass a
 * Parcelable-or-Serializable check, which throws UnsupportedOperationException otherwise, and the
 * referral array is cast element by element. Unlike the registration arguments, it also reads a
 * guest_mode flag.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.logic.referral.MobileReferralDTO
import java.io.Serializable

/** Navigation arguments for the studio selection screen. */
data class StudioSelectionFragmentArgs(
    val navParams: NavigationParams? = null,
    val registrationForm: RegistrationFormDto? = null,
    val userEmail: String? = null,
    val userPhone: String? = null,
    val mobileReferrals: Array<MobileReferralDTO>? = null,
    val referralModeEnabled: Boolean = false,
    val guestMode: Boolean = false
) : NavArgs {

    companion object {

        /**
         * JvmStatic exposes this as a static method for Java callers.
         */
        @JvmStatic fun fromBundle(bundle: Bundle): StudioSelectionFragmentArgs {
            // Set before any read so that the Bundle loads custom Parcelable classes with the
            // app's class loader while unmarshalling.
            bundle.classLoader = StudioSelectionFragmentArgs::class.java.classLoader

            // For every key, containsKey decides between reading and the default. A key stored
            // with a null value reads as null, the same as a missing key.
            return StudioSelectionFragmentArgs(
                navParams = if (bundle.containsKey("nav_params")) {
                    // The check runs on the declared class, not on the stored value. A stored
                    // value of another type fails the cast with ClassCastException.
                    when {
                        Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) ||
                                Serializable::class.java.isAssignableFrom(NavigationParams::class.java) ->
                            bundle.get("nav_params") as NavigationParams?
                        else -> throw UnsupportedOperationException(
                            "${NavigationParams::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                },
                registrationForm = if (bundle.containsKey("registration_form")) {
                    when {
                        Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java) ||
                                Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java) ->
                            bundle.get("registration_form") as RegistrationFormDto?
                        else -> throw UnsupportedOperationException(
                            "${RegistrationFormDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                },
                userEmail = if (bundle.containsKey("user_email")) bundle.getString("user_email") else null,
                userPhone = if (bundle.containsKey("user_phone")) bundle.getString("user_phone") else null,
                mobileReferrals = if (bundle.containsKey("mobileReferrals")) {
                    (bundle.getParcelableArray("mobileReferrals")?.map { it as MobileReferralDTO })?.toTypedArray()
                } else {
                    // Reached only when the mobileReferrals key is absent. When it is present,
                    // each element of the Parcelable array is cast to MobileReferralDTO, a stored
                    // null array also gives null, and an element of any other type throws
                    // ClassCastException.
                    null
                },
                referralModeEnabled = if (bundle.containsKey("referralModeEnabled")) bundle.getBoolean("referralModeEnabled") else false,
                guestMode = if (bundle.containsKey("guest_mode")) bundle.getBoolean("guest_mode") else false
            )
        }
    }
}

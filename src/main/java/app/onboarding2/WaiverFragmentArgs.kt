/*
 * Builds the waiver screen's arguments from a Bundle: a required studio and registration form, an
 * optional navigation parameter and a referral flag. Keys are read as studio, nav_params,
 * registration_form, has_referral; the first failing check throws, so a bad studio is reported
 * even if the form is also missing. Absent or null required values raise IllegalArgumentException,
 * and a type that is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import java.io.Serializable
import androidx.navigation.NavArgs

data class WaiverFragmentArgs(
    val studio: StudioDto,
    val registrationForm: RegistrationFormDto,
    val navParams: NavigationParams?,
    val hasReferral: Boolean
) : NavArgs {

    companion object {
        /**
         * @param bundle Bundle containing navigation arguments for this destination.
         *
         * @return a new instance for this destination created from the Bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaiverFragmentArgs {
            // Must precede every get so that Parcelable and Serializable app types can be
            // unmarshalled with this class's loader.
            bundle.setClassLoader(WaiverFragmentArgs::class.java.classLoader)
            var _studio : StudioDto?
            if (bundle.containsKey("studio")) {
                // Checked on the class, so the outcome is the same on every call; only the cast
                // below depends on the Bundle's contents.
                if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    // A value that is not a StudioDto throws ClassCastException from the cast; a
                    // stored null reaches the check below.
                    _studio = bundle.get("studio") as StudioDto?
                    if (_studio == null) {
                        throw IllegalArgumentException(
                            "Argument \"studio\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        StudioDto::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"studio\" is missing and does not have an android:defaultValue"
                )
            }
            var _navParams : NavigationParams?
            if (bundle.containsKey("nav_params")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    // Null is kept as is because this argument is optional.
                    _navParams = bundle.get("nav_params") as NavigationParams?
                } else {
                    throw UnsupportedOperationException(
                        NavigationParams::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key also yields null, so callers cannot tell an absent value from a
                // stored null.
                _navParams = null
            }
            var _registrationForm : RegistrationFormDto?
            if (bundle.containsKey("registration_form")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    // Same pattern as studio: a wrong type fails in the cast, and null fails in
                    // the check.
                    _registrationForm = bundle.get("registration_form") as RegistrationFormDto?
                    if (_registrationForm == null) {
                        throw IllegalArgumentException(
                            "Argument \"registration_form\" is marked as non-null but was passed " +
                                "a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        RegistrationFormDto::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"registration_form\" is missing and does not have an android:defaultValue"
                )
            }
            val _hasReferral : Boolean
            // has_referral is optional and defaults to false when the key is missing.
            if (bundle.containsKey("has_referral")) {
                // getBoolean returns false if the stored value is not a Boolean, so a value of
                // another type reads the same as false.
                _hasReferral = bundle.getBoolean("has_referral")
            } else {
                _hasReferral = false
            }
            // Constructor order is studio, form, navParams, hasReferral, unlike the read order.
            return WaiverFragmentArgs(_studio, _registrationForm, _navParams, _hasReferral)
        }
    }
}

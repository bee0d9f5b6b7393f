/*
 * Builds the login screen's arguments from a Bundle: an optional navigation parameter plus a
 * required email string and studio. Keys are read in the order nav_params, user_email, studio, so
 * the first failing check decides which exception surfaces. Missing or null required values raise
 * IllegalArgumentException, and a type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.studio.StudioDto
import java.io.Serializable
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val userEmail: String,
    val studio: StudioDto,
    val navParams: NavigationParams?
) : NavArgs {

    companion object {
        /**
         * @param bundle Bundle containing navigation arguments for this destination.
         *
         * @return a new instance for this destination created from the Bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Must run before the first get so the Bundle can unmarshal app classes.
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val _navParams : NavigationParams?
            if (bundle.containsKey("nav_params")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    // A present key holding null is accepted here, since this argument is
                    // nullable.
                    _navParams = bundle.get("nav_params") as NavigationParams?
                } else {
                    throw UnsupportedOperationException(
                        NavigationParams::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                _navParams = null
            }
            var _userEmail : String?
            if (bundle.containsKey("user_email")) {
                // getString returns null both for a stored null and for a value of another type,
                // and the check below rejects both.
                _userEmail = bundle.getString("user_email")
                if (_userEmail == null) {
                    throw IllegalArgumentException(
                        "Argument \"user_email\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // Unlike nav_params, an absent email has no default and fails here.
                throw IllegalArgumentException(
                    "Required argument \"user_email\" is missing and does not have an android:defaultValue"
                )
            }
            var _studio : StudioDto?
            if (bundle.containsKey("studio")) {
                if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    // The cast throws ClassCastException if the key holds some other type; a
                    // stored null falls through to the check below.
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
            // Constructor order differs from read order: email, studio, then navParams.
            return LoginFragmentArgs(_userEmail, _studio, _navParams)
        }
    }
}

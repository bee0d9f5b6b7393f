/*
 * Rebuilds the email-check screen's arguments from a Bundle; the only key it reads is
 * "nav_params", and that argument is optional.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import com.cyvator.core.auth.NavigationParams
import java.io.Serializable
import androidx.navigation.NavArgs

data class EmailCheckFragmentArgs(
    val navParams: NavigationParams? = null
) : NavArgs {

    companion object {
        /**
         * @param bundle Bundle containing navigation arguments for this destination.
         *
         * @return a new instance for this destination created from the Bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailCheckFragmentArgs {
            // Set before any read so that Parcelable or Serializable values of app classes can be
            // unmarshalled.
            bundle.setClassLoader(EmailCheckFragmentArgs::class.java.classLoader)
            val _navParams : NavigationParams?
            if (bundle.containsKey("nav_params")) {
                // The type check runs on the class, not the stored value, so its result is the
                // same on every call; the throwing branch reads nothing.
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    _navParams = bundle.get("nav_params") as NavigationParams?
                } else {
                    throw UnsupportedOperationException(
                        NavigationParams::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is not an error: the argument becomes null, the same as the
                // constructor default.
                _navParams = null
            }
            return EmailCheckFragmentArgs(_navParams)
        }
    }
}

/*
 * Rebuilds the your-details screen's navigation arguments from a Bundle. The arguments are one
 * required phone string and three optional objects: studio, navigation parameters and registration
 * form. Each value is read on its own under a snake_case key, and the results go into an immutable
 * data class.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import java.io.Serializable

data class YourDetailsFragmentArgs(
    val userPhone: String,
    val studio: StudioDto?,
    val navParams: NavigationParams?,
    val registrationForm: RegistrationFormDto?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): YourDetailsFragmentArgs {
            // Setting the class loader first lets the bundle unpack the app's own Parcelable
            // classes stored in it.
            bundle.classLoader = YourDetailsFragmentArgs::class.java.classLoader

            // user_phone is the only required argument. A missing key and a stored null both
            // throw, so userPhone is never null.
            val userPhone = if (bundle.containsKey("user_phone")) {
                bundle.getString("user_phone") ?: throw IllegalArgumentException("Argument \"user_phone\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"user_phone\" is missing and does not have an android:defaultValue")
            }

            // For optional keys, an absent key gives null. A present key is cast directly, so a
            // value of another type throws ClassCastException.
            val studio = if (bundle.containsKey("studio")) {
                // The check tests the class, not the stored value, so for a given build it either
                // always passes or always throws.
                if (!Parcelable::class.java.isAssignableFrom(StudioDto::class.java) &&
                    !Serializable::class.java.isAssignableFrom(StudioDto::class.java)
                ) {
                    throw UnsupportedOperationException("${StudioDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    bundle["studio"] as StudioDto?
                }
            } else {
                null
            }

            // Same pattern as studio: an absent key gives null and a present key is cast as a
            // nullable NavigationParams.
            val navParams = if (bundle.containsKey("nav_params")) {
                if (!Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NavigationParams::class.java)
                ) {
                    throw UnsupportedOperationException("${NavigationParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    bundle["nav_params"] as NavigationParams?
                }
            } else {
                null
            }

            // Same pattern again, applied to the registration form under its own key.
            val registrationForm = if (bundle.containsKey("registration_form")) {
                if (!Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)
                ) {
                    throw UnsupportedOperationException("${RegistrationFormDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    bundle["registration_form"] as RegistrationFormDto?
                }
            } else {
                null
            }

            return YourDetailsFragmentArgs(
                userPhone = userPhone,
                studio = studio,
                navParams = navParams,
                registrationForm = registrationForm
            )
        }
    }
}

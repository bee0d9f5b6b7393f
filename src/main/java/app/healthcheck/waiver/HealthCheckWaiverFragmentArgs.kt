/*
 * Rebuilds the waiver screen's two required arguments, a studio and a user profile, from a
 * navigation Bundle. fromBundle sets the bundle's class loader, then handles each key in turn: it
 * checks that the key is present, that the declared type is Parcelable or Serializable, and that
 * the stored value is not null. Any failed check throws. The data class is built only when both
 * arguments pass.
 */
package app.healthcheck.waiver

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.studio.StudioDto
import java.io.Serializable

data class HealthCheckWaiverFragmentArgs(
        val studio: StudioDto,
        val profile: UserProfileDto
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthCheckWaiverFragmentArgs {
            // The class loader must be set before any read, so the bundle can unmarshal the app's
            // own classes such as StudioDto.
            bundle.classLoader = HealthCheckWaiverFragmentArgs::class.java.classLoader
            val __studio : StudioDto?
            if (bundle.containsKey("studio")) {
                // The check runs on the declared class, not on the stored value, so it gives the
                // same answer on every call. If it fails, the bundle is never read.
                if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    __studio = bundle.get("studio") as StudioDto?
                } else {
                    throw UnsupportedOperationException(StudioDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but maps to null fails here, with a message distinct from
                // the one for a missing key.
                if (__studio == null) {
                    throw IllegalArgumentException("Argument \"studio\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"studio\" is missing and does not have an android:defaultValue")
            }
            // Profile follows the same steps as studio but runs only after studio has passed, so a
            // bundle missing both keys reports studio.
            val __profile : UserProfileDto?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfileDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfileDto::class.java)) {
                    __profile = bundle.get("profile") as UserProfileDto?
                } else {
                    throw UnsupportedOperationException(UserProfileDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return HealthCheckWaiverFragmentArgs(
                    __studio,
                    __profile
            )
        }
    }
}

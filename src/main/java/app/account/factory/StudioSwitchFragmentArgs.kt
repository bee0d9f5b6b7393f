/*
 * Wraps one required StudioSwitchDto navigation argument and rebuilds it from the "studio_args"
 * Bundle key, rejecting a missing key or a null value with IllegalArgumentException.
 */
package app.account.factory

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyvator.core.booking.entities.StudioSwitchDto

data class StudioSwitchFragmentArgs(
    val studioArgs: StudioSwitchDto
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudioSwitchFragmentArgs {
            // Set so the stored object can be unparcelled or deserialized with a class loader that
            // can load StudioSwitchDto.
            bundle.classLoader = StudioSwitchFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("studio_args")) {
                throw IllegalArgumentException("Required argument \"studio_args\" is missing and does not have an android:defaultValue")
            }

            // This depends only on how StudioSwitchDto is declared, so each call takes the same
            // branch; a stored value of another type fails the cast with ClassCastException.
            val studioArgs: StudioSwitchDto = if (
                android.os.Parcelable::class.java.isAssignableFrom(StudioSwitchDto::class.java) ||
                java.io.Serializable::class.java.isAssignableFrom(StudioSwitchDto::class.java)
            ) {
                (bundle.get("studio_args") as StudioSwitchDto?)
                    ?: throw IllegalArgumentException("Argument \"studio_args\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    StudioSwitchDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return StudioSwitchFragmentArgs(studioArgs)
        }
    }
}

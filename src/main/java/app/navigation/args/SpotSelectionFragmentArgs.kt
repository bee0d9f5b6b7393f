/*
 * Rebuilds the spot selection screen's arguments from a Bundle. Both arguments are optional and
 * default to null when their keys are absent. The DTO goes through a Parcelable-or-Serializable
 * type guard before it is read, and the class id is read as a plain string.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.booking.entities.SpotSelectionDto
import java.io.Serializable

data class SpotSelectionFragmentArgs(
    val data: SpotSelectionDto? = null,
    val classId: String? = null
) : NavArgs {
    companion object {

        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpotSelectionFragmentArgs {
            bundle.setClassLoader(SpotSelectionFragmentArgs::class.java.classLoader)
            // The type guard runs only when the "data" key exists, and an absent key gives null.
            val data: SpotSelectionDto? = if (bundle.containsKey("data")) {
                if (!Parcelable::class.java.isAssignableFrom(SpotSelectionDto::class.java) && !Serializable::class.java.isAssignableFrom(
                        SpotSelectionDto::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${SpotSelectionDto::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast is nullable, so a key present with a null value also produces null
                // rather than throwing.
                bundle.get("data") as SpotSelectionDto?
            } else {
                null
            }
            // The class id is independent of the DTO, so either one, both or neither may be set.
            val classId: String? = if (bundle.containsKey("class_id")) {
                bundle.getString("class_id")
            } else {
                null
            }
            return SpotSelectionFragmentArgs(data, classId)
        }
    }
}

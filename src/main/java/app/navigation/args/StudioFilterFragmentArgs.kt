/*
 * Rebuilds the studio filter screen's optional LatLng argument from a Bundle. When the key is
 * missing, the resulting args hold null.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.entities.LatLng
import java.io.Serializable

data class StudioFilterFragmentArgs(
    val data: LatLng? = null
) : NavArgs {
    companion object {

        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudioFilterFragmentArgs {
            bundle.setClassLoader(StudioFilterFragmentArgs::class.java.classLoader)
            // The type guard throws UnsupportedOperationException only if LatLng is neither
            // Parcelable nor Serializable, and only when the key exists.
            val data: LatLng? = if (bundle.containsKey("data")) {
                if (!Parcelable::class.java.isAssignableFrom(LatLng::class.java) && !Serializable::class.java.isAssignableFrom(
                        LatLng::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${LatLng::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast lets a stored null pass through as null.
                bundle.get("data") as LatLng?
            } else {
                null
            }
            return StudioFilterFragmentArgs(data)
        }
    }
}

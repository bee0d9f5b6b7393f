/*
 * Wraps the upsell screen params passed as a navigation argument and reads them back from a Bundle
 * through fromBundle.
 */
package app.factory.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.purchase.entities.UpsellScreenParams
import java.io.Serializable

data class UpsellFragmentArgs(
    val params: UpsellScreenParams
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpsellFragmentArgs {
            // Must come before get, so the bundle can load app classes while unparcelling the
            // stored params.
            bundle.classLoader = UpsellFragmentArgs::class.java.classLoader
            val __params: UpsellScreenParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(UpsellScreenParams::class.java) || Serializable::class.java.isAssignableFrom(UpsellScreenParams::class.java)) {
                    // The cast accepts null, so the null check below decides.
                    __params = bundle.get("params") as UpsellScreenParams?
                } else {
                    throw UnsupportedOperationException(UpsellScreenParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                } else {
                    return UpsellFragmentArgs(__params)
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

/*
 * Rebuilds the packages screen's arguments from a navigation bundle and falls back to the
 * constructor defaults for any key that is missing. fromBundle reads the optional params object
 * and then the post-booking action code.
 */
package com.cyvator.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.purchase.entities.PackagesScreenParams
import java.io.Serializable

data class PackagesFragmentArgs(
    val packagesParams: PackagesScreenParams? = null,
    val onAfterBookingAction: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle)
                : PackagesFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the params object
            // with this class's loader.
            bundle.classLoader = PackagesFragmentArgs::class.java.classLoader
            val __packagesParams : PackagesScreenParams?
            if (bundle.containsKey("packages_params")) {
                // Both checks test the class, not the stored value, so a stored null passes and
                // yields a null params object.
                if (Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                    __packagesParams = bundle.get("packages_params") as PackagesScreenParams?
                } else {
                    throw UnsupportedOperationException(PackagesScreenParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __packagesParams = null
            }
            val __onAfterBookingAction : Int
            // A missing key gives 0, the same default as the constructor. For example, a bundle
            // holding only packages_params yields onAfterBookingAction 0.
            if (bundle.containsKey("onAfterBookingAction")) {
                __onAfterBookingAction = bundle.getInt("onAfterBookingAction")
            } else {
                __onAfterBookingAction = 0
            }
            return PackagesFragmentArgs(__packagesParams, __onAfterBookingAction)
        }
    }
}

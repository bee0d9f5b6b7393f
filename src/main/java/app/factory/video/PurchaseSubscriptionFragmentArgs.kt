/*
 * Holds the plan argument for a navigation destination and rebuilds it from a Bundle. fromBundle
 * requires a non-null "plan" entry and throws IllegalArgumentException when the key is absent or
 * maps to null.
 */
package app.factory.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.PlanDto
import java.io.Serializable

data class PurchaseSubscriptionFragmentArgs(
    val plan: PlanDto
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseSubscriptionFragmentArgs {
            // Set first so app classes can be resolved when the bundle's parcelled contents are
            // read.
            bundle.classLoader = PurchaseSubscriptionFragmentArgs::class.java.classLoader
            val __plan: PlanDto?
            if (bundle.containsKey("plan")) {
                // Only Parcelable or Serializable types can be read back with get, and any other
                // type is rejected.
                if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java) || Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
                    __plan = bundle.get("plan") as PlanDto?
                } else {
                    throw UnsupportedOperationException(PlanDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__plan == null) {
                    throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
                } else {
                    return PurchaseSubscriptionFragmentArgs(__plan)
                }
            } else {
                throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

/*
 * Holds the navigation arguments for a milestone detail screen and rebuilds them from a Bundle.
 * milestoneType, date and brand must be present, and milestoneType and brand must also be
 * non-null. isAutoTriggered falls back to false. A missing required key or a null required value
 * raises IllegalArgumentException.
 */
package app.account.factory

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyvator.core.home.entities.Milestone

data class MilestoneDetailFragmentArgs(
    val milestoneType: Milestone,
    val date: Long,
    val brand: String,
    val isAutoTriggered: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MilestoneDetailFragmentArgs {
            // Set before reading so that a Parcelable or Serializable Milestone can be restored
            // with this app's class loader.
            bundle.classLoader = MilestoneDetailFragmentArgs::class.java.classLoader

            // 1. Milestone (Required)
            if (!bundle.containsKey("milestoneType")) {
                throw IllegalArgumentException("Required argument \"milestoneType\" is missing and does not have an android:defaultValue")
            }
            // The check looks at the declared class, not the stored value, so every call gives the
            // same answer; the else branch is reached only if Milestone implements neither
            // interface.
            val milestoneType = if (
                android.os.Parcelable::class.java.isAssignableFrom(Milestone::class.java) ||
                java.io.Serializable::class.java.isAssignableFrom(Milestone::class.java)
            ) {
                // A stored value of some other type makes the cast throw ClassCastException, not
                // the argument errors.
                bundle.get("milestoneType") as Milestone? ?: throw IllegalArgumentException("Argument \"milestoneType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(Milestone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // 2. date (Long)
            if (!bundle.containsKey("date")) {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            // Because the key was checked first, this returns the stored value; a key that holds a
            // non-Long would instead yield 0.
            val date = bundle.getLong("date")

            // 3. brand (String)
            if (!bundle.containsKey("brand")) {
                throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            val brand = bundle.getString("brand") ?: throw IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.")

            // 4. isAutoTriggered (Boolean)
            // Defaults to false when absent
            val isAutoTriggered = if (bundle.containsKey("isAutoTriggered")) {
                bundle.getBoolean("isAutoTriggered")
            } else {
                false
            }

            return MilestoneDetailFragmentArgs(
                milestoneType = milestoneType,
                date = date,
                brand = brand,
                isAutoTriggered = isAutoTriggered
            )
        }
    }
}

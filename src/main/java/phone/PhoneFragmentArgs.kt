/*
 * Holds the two navigation arguments for the phone screen and rebuilds them from a Bundle.
 * fromBundle delegates to create, which requires a non-null model and defaults referralModeEnabled
 * to false. equals, hashCode and toString all use both fields, so two instances with equal models
 * and the same flag compare equal.
 */
package phone

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.referral.phone.PhoneParamsModel
import java.io.Serializable

/**
 * Navigation arguments for [PhoneFragment].
 *
 * @property model Parameters for the phone screen. See [PhoneParamsModel].
 * @property referralModeEnabled Indicates whether referral flow mode is enabled.
 */
class PhoneFragmentArgs(
    val model: PhoneParamsModel,
    val referralModeEnabled: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneFragmentArgs) return false

        if (model != other.model) return false
        if (referralModeEnabled != other.referralModeEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        // The flag adds 1 or 0 after the model hash is multiplied by 31. For example, a model hash
        // of 7 with the flag on gives 218.
        result = 31 * result + if (referralModeEnabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PhoneFragmentArgs(" +
                "model=$model, " +
                "referralModeEnabled=$referralModeEnabled)"
    }

    companion object Factory {
        @SuppressLint("BanParcelableUsage")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneFragmentArgs {
            return create(bundle)
        }

        /**
         * Creates [PhoneFragmentArgs] from a [Bundle].
         *
         * @param bundle The bundle from Navigation Component.
         * @return New instance of [PhoneFragmentArgs].
         */
        fun create(bundle: Bundle): PhoneFragmentArgs {
            // Set before any read, so stored objects are unparcelled with this app's class loader.
            bundle.classLoader = PhoneFragmentArgs::class.java.classLoader

            val model: PhoneParamsModel = when {
                !bundle.containsKey("model") ->
                    throw IllegalArgumentException(
                        "Required argument \"model\" is missing and does not have an android:defaultValue"
                    )
                // This check looks at the class, not the stored value, so for a given
                // PhoneParamsModel it takes the same branch on every call.
                Parcelable::class.java.isAssignableFrom(PhoneParamsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhoneParamsModel::class.java) -> {
                    // A stored value of another type fails the cast with ClassCastException rather
                    // than with the messages below.
                    bundle.get("model") as PhoneParamsModel?
                        ?: throw IllegalArgumentException(
                            "Argument \"model\" is marked as non-null but was passed a null value."
                        )
                }

                else -> throw UnsupportedOperationException(
                    PhoneParamsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // getBoolean alone would also return false for a missing key, so both paths give the
            // same result here.
            val referralModeEnabled: Boolean = if (bundle.containsKey("referralModeEnabled")) {
                bundle.getBoolean("referralModeEnabled")
            } else {
                false // Default value
            }

            return PhoneFragmentArgs(model, referralModeEnabled)
        }
    }
}

/*
 * Holds typed navigation arguments and rebuilds them from a Bundle. fromBundle reads each key in
 * turn: referring_screen is required, while the package detail, titles, first-option flag and
 * billing details fall back to null or false when their keys are absent, matching the constructor
 * defaults. Parcelable or Serializable objects are read with a plain get and cast to their type.
 */
package billing.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.billing.detail.entities.BillingDetails
import java.io.Serializable

data class UpdateBankingDetailsFragmentArgs(
    val referringScreen: String,
    val packageDetail: PackageDto? = null,
    val packageTitle: String? = null,
    val packageSubtitle: String? = null,
    val isFirstOption: Boolean = false,
    val billingDetails: BillingDetails? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateBankingDetailsFragmentArgs {
            // Setting the class loader lets the Bundle unparcel app classes such as PackageDto and
            // BillingDetails.
            bundle.setClassLoader(UpdateBankingDetailsFragmentArgs::class.java.classLoader)
            val __referringScreen: String?
            if (bundle.containsKey("referring_screen")) {
                __referringScreen = bundle.getString("referring_screen")
                if (__referringScreen == null) {
                    throw IllegalArgumentException("Argument \"referring_screen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"referring_screen\" is missing and does not have an android:defaultValue")
            }
            val __packageDetail: PackageDto?
            if (bundle.containsKey("packageDetail")) {
                // The type test runs on the class, not on the stored value; when it passes, the
                // cast still throws ClassCastException if the stored value is some other non-null
                // type.
                if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java) || Serializable::class.java.isAssignableFrom(
                        PackageDto::class.java
                    )
                ) {
                    __packageDetail = bundle.get("packageDetail") as PackageDto?
                } else {
                    throw UnsupportedOperationException(PackageDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __packageDetail = null
            }
            val __packageTitle: String?

            if (bundle.containsKey("package_title")) {
                // A key present with a null or non-string value gives null here, the same as an
                // absent key.
                __packageTitle = bundle.getString("package_title")
            } else {
                __packageTitle = null
            }

            val __packageSubtitle: String?
            if (bundle.containsKey("package_subtitle")) {
                __packageSubtitle = bundle.getString("package_subtitle")
            } else {
                __packageSubtitle = null
            }
            val __isFirstOption: Boolean
            if (bundle.containsKey("is_first_option")) {
                // getBoolean returns false for a non-boolean value, so only a stored true makes
                // this true.
                __isFirstOption = bundle.getBoolean("is_first_option")
            } else {
                __isFirstOption = false
            }
            val __billingDetails: BillingDetails?
            if (bundle.containsKey("billing_details")) {
                if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java) || Serializable::class.java.isAssignableFrom(
                        BillingDetails::class.java
                    )
                ) {
                    __billingDetails = bundle.get("billing_details") as BillingDetails?
                } else {
                    throw UnsupportedOperationException(BillingDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __billingDetails = null
            }

            // Named arguments bind each local to its matching property regardless of the
            // constructor's parameter order.
            return UpdateBankingDetailsFragmentArgs(referringScreen = __referringScreen, packageDetail = __packageDetail, packageTitle = __packageTitle, packageSubtitle = __packageSubtitle, isFirstOption = __isFirstOption, billingDetails = __billingDetails)
        }
    }
}

/*
 * Holds the navigation arguments of the update-billing screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. referring_screen is required and must be non-null. The two
 * object arguments must have Parcelable or Serializable types. The optional strings and objects
 * default to null, and is_first_option defaults to false.
 */
package billing.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.billing.detail.entities.BillingDetails
import java.io.Serializable

public data class UpdateBillingDetailsFragmentArgs(
 public val referringScreen: String,
 public val packageDetail: PackageDto?,
 public val packageTitle: String?,
 public val packageSubtitle: String?,
 public val isFirstOption: Boolean,
 public val billingDetails: BillingDetails?
) : NavArgs {
 public companion object {
  @JvmStatic
  public fun fromBundle(bundle: Bundle): UpdateBillingDetailsFragmentArgs {
    // Sets the bundle's class loader to this class's loader so that Parcelable values of app
    // classes can be unmarshalled by the reads below.
    bundle.setClassLoader(UpdateBillingDetailsFragmentArgs::class.java.getClassLoader())
    // A missing key and a stored null both throw IllegalArgumentException, so every caller has to
    // supply a screen name.
    val __referringScreen : String?
    if (bundle.containsKey("referring_screen")) {
     __referringScreen = bundle.getString("referring_screen")
     if (__referringScreen == null) {
      throw IllegalArgumentException("Argument \"referring_screen\" is marked as non-null but was passed a null value.")
     }
    } else {
     throw IllegalArgumentException("Required argument \"referring_screen\" is missing and does not have an android:defaultValue")
    }
    val __packageDetail : PackageDto?
    if (bundle.containsKey("packageDetail")) {
     // Checks the declared class rather than the stored value; a type that is neither Parcelable
     // nor Serializable makes the read throw UnsupportedOperationException.
     if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java) ||
         Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
      __packageDetail = bundle.get("packageDetail") as PackageDto?
     } else {
      throw UnsupportedOperationException(PackageDto::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
     }
    } else {
     __packageDetail = null
    }
    val __packageTitle : String?
    if (bundle.containsKey("package_title")) {
     __packageTitle = bundle.getString("package_title")
    } else {
     __packageTitle = null
    }
    val __packageSubtitle : String?
    if (bundle.containsKey("package_subtitle")) {
     __packageSubtitle = bundle.getString("package_subtitle")
    } else {
     __packageSubtitle = null
    }
    val __isFirstOption : Boolean
    // An absent key gives false, and a present key is read with getBoolean.
    if (bundle.containsKey("is_first_option")) {
     __isFirstOption = bundle.getBoolean("is_first_option")
    } else {
     __isFirstOption = false
    }
    val __billingDetails : BillingDetails?
    if (bundle.containsKey("billing_details")) {
     if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java) ||
         Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
      __billingDetails = bundle.get("billing_details") as BillingDetails?
     } else {
      throw UnsupportedOperationException(BillingDetails::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
     }
    } else {
     __billingDetails = null
    }
    // The values are passed by position, so they must stay in the constructor's parameter order.
    return UpdateBillingDetailsFragmentArgs(__referringScreen, __packageDetail, __packageTitle,
        __packageSubtitle, __isFirstOption, __billingDetails)
  }
 }
}

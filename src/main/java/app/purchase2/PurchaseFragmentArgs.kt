/*
 * Holds the purchase screen's navigation arguments, which are a required package id, a required
 * title and an optional subtitle. fromBundle reads them from a Bundle and throws
 * IllegalArgumentException if a required one is absent or null.
 */
package app.purchase2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PurchaseFragmentArgs(
    val packageId: String,
    val packageTitle: String,
    val packageSubtitle: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseFragmentArgs {
            // Sets the class loader before any read so the Bundle unparcels with the app's loader.
            bundle.setClassLoader(PurchaseFragmentArgs::class.java.classLoader)
            val packageId: String
            // Each required key is checked for presence first, so a missing key and an explicit
            // null give different error messages.
            if (bundle.containsKey("package_id")) {
                packageId = bundle.getString("package_id")
                    ?: throw IllegalArgumentException("Argument \"package_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"package_id\" is missing and does not have an android:defaultValue")
            }
            val packageTitle: String
            if (bundle.containsKey("package_title")) {
                packageTitle = bundle.getString("package_title")
                    ?: throw IllegalArgumentException("Argument \"package_title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"package_title\" is missing and does not have an android:defaultValue")
            }
            // The subtitle never throws. Both an absent key and a stored null yield null.
            val packageSubtitle: String? = if (bundle.containsKey("package_subtitle")) {
                bundle.getString("package_subtitle")
            } else {
                null
            }
            return PurchaseFragmentArgs(packageId, packageTitle, packageSubtitle)
        }
    }
}

/*
 * Holds the two required string arguments for the membership details screen. fromBundle reads them
 * from a navigation Bundle and refuses to build the object unless both are present and non-null.
 */
package app.purchase2

import android.os.Bundle
import androidx.navigation.NavArgs

data class MembershipDetailsFragmentArgs(
    val membershipName: String,
    val priceDescription: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipDetailsFragmentArgs {
            // Sets the class loader first so the Bundle can unparcel its contents with the app's
            // own loader.
            bundle.setClassLoader(MembershipDetailsFragmentArgs::class.java.classLoader)
            val membershipName: String
            // containsKey separates an absent key from a key stored with null, so each failure
            // throws IllegalArgumentException with its own message.
            if (bundle.containsKey("membership_name")) {
                membershipName = bundle.getString("membership_name")
                    ?: throw IllegalArgumentException("Argument \"membership_name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"membership_name\" is missing and does not have an android:defaultValue")
            }
            val priceDescription: String
            if (bundle.containsKey("price_description")) {
                priceDescription = bundle.getString("price_description")
                    ?: throw IllegalArgumentException("Argument \"price_description\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"price_description\" is missing and does not have an android:defaultValue")
            }
            return MembershipDetailsFragmentArgs(membershipName, priceDescription)
        }
    }
}

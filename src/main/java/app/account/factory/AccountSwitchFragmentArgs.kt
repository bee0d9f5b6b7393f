/*
 * Holds the one required navigation argument, a non-null studio name, and rebuilds it from a
 * Bundle, throwing IllegalArgumentException when the "studio_name" key is absent or holds null.
 */
package app.account.factory

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountSwitchFragmentArgs(
    val studioName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountSwitchFragmentArgs {
            bundle.classLoader = AccountSwitchFragmentArgs::class.java.classLoader
            // A key that is present but holds null passes this check and is caught by the null
            // check below.
            if (!bundle.containsKey("studio_name")) {
                throw IllegalArgumentException("Required argument \"studio_name\" is missing and does not have an android:defaultValue")
            }

            val studioName = bundle.getString("studio_name")
                ?: throw IllegalArgumentException("Argument \"studio_name\" is marked as non-null but was passed a null value.")

            return AccountSwitchFragmentArgs(studioName)
        }
    }
}

/*
 * Reads an optional access token argument from a Bundle. A missing key falls back to the
 * constructor's default, while a key holding null is rejected.
 */
package app.welnorio

import android.os.Bundle
import androidx.navigation.NavArgs

data class XpassWelnoRioFragmentArgs(
	val accessToken: String = ""
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): XpassWelnoRioFragmentArgs {
			bundle.classLoader = XpassWelnoRioFragmentArgs::class.java.classLoader
			val __accessToken : String?
			if (bundle.containsKey("access_token")) {
				// getString returns null both for an explicit null and for a non-String value
				// under the key, and either case throws below.
				__accessToken = bundle.getString("access_token")
				if (__accessToken == null) {
					throw IllegalArgumentException("Argument \"access_token\" is marked as non-null but was passed a null value.")
				}
			} else {
				__accessToken = ""
			}
			return XpassWelnoRioFragmentArgs(__accessToken)
		}
	}
}

/*
 * Holds the URL passed to a web view screen through navigation and reads it from a Bundle under
 * the web_view_url key.
 */
package ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val webViewUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __webViewUrl : String?
            if (bundle.containsKey("web_view_url")) {
                __webViewUrl = bundle.getString("web_view_url")
                // getString returns null when the key maps to null, so the key being present does
                // not guarantee a value.
                if (__webViewUrl == null) {
                    throw IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"web_view_url\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__webViewUrl)
        }
    }

}

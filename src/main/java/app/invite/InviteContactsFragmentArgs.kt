/*
 * Holds one optional SMS body string as a navigation argument; fromBundle rebuilds it from a
 * Bundle under the key "sms_body_message".
 */
package app.invite

import android.os.Bundle
import androidx.navigation.NavArgs

data class InviteContactsFragmentArgs (
    val smsBodyMessage: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteContactsFragmentArgs {
            bundle.classLoader = InviteContactsFragmentArgs::class.java.classLoader
            val __smsBodyMessage : String?
            if (bundle.containsKey("sms_body_message")) {
                __smsBodyMessage = bundle.getString("sms_body_message")
            } else {
                __smsBodyMessage = null
            }
            return InviteContactsFragmentArgs(
                __smsBodyMessage
            )
        }
    }
}

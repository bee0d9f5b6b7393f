/*
 * Reads the contact list screen's single argument out of a navigation Bundle.
 */
package com.cyvator.invitecontactlist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the contact list (display_invite_contact_list_fragment): the invitation text.
 */
data class InviteContactListFragmentArgs(
    val smsBodyMessage: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteContactListFragmentArgs {
            // The class loader is set before reading. A bundle without sms_body_message yields
            // null, which matches the constructor default.
            bundle.classLoader = InviteContactListFragmentArgs::class.java.classLoader
            return InviteContactListFragmentArgs(bundle.getString("sms_body_message"))
        }
    }
}

/*
 * Builds the navigation request for the invite-contacts screen: create wraps an optional SMS body
 * in a private NavDirections. Its action id is R.id.display_invite_contacts_fragment, and its
 * arguments bundle carries the body under one key.
 */
package com.cyvator.referral

import android.os.Bundle
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

public class DisplayInviteContactsFragmentArgs {
    public companion object {
        public fun create(smsBodyMessage: String?): NavDirections = DisplayInviteContactsFragment(smsBodyMessage)
    }

    private data class DisplayInviteContactsFragment(
        public val smsBodyMessage: String? = null
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.display_invite_contacts_fragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                // A null body is still stored, so the key is present in the bundle with a null
                // value.
                result.putString("sms_body_message", this.smsBodyMessage)
                return result
            }
    }
}

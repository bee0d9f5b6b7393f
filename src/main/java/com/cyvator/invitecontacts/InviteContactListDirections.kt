/*
 * Builds the navigation action to the invite contact list destination, carrying an optional SMS
 * body as its only argument.
 */
package com.cyvator.invitecontacts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

class InviteContactListDirections private constructor() {
  private data class DisplayInviteContactListFragment(
    val smsBodyMessage: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_invite_contact_list_fragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null message is still stored under this key.
        result.putString("sms_body_message", this.smsBodyMessage)
        return result
      }
  }

  companion object {
    fun create(smsBodyMessage: String?): NavDirections =
        DisplayInviteContactListFragment(smsBodyMessage)
  }
}

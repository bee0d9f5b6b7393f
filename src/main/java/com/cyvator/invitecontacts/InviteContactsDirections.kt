/*
 * Offers two navigation actions, one to the invite contact list and one to the invite contact
 * settings destination, each carrying the same optional SMS body argument. The companion factories
 * are the only way to build them, because the action classes and the outer constructor are
 * private.
 */
package com.cyvator.invitecontacts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

class InviteContactsDirections private constructor() {
  private data class DisplayInviteContactListFragment(
    val smsBodyMessage: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_invite_contact_list_fragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("sms_body_message", this.smsBodyMessage)
        return result
      }
  }

  private data class DisplayInviteContactSettingsFragment(
    val smsBodyMessage: String? = null
  ) : NavDirections {
    /**
     * This action uses the same argument key as the list action; only the destination id differs.
     */
    override fun getActionId(): Int = R.id.display_invite_contact_settings_fragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("sms_body_message", this.smsBodyMessage)
        return result
      }
  }

  companion object {
    fun forContactList(smsBodyMessage: String?): NavDirections =
        DisplayInviteContactListFragment(smsBodyMessage)

    fun forContactSettings(smsBodyMessage: String?): NavDirections =
        DisplayInviteContactSettingsFragment(smsBodyMessage)
  }
}

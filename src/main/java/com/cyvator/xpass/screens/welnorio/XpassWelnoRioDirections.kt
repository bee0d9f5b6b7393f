/*
 * Builds the navigation directions for the display_home destination. The companion's create puts
 * four optional values into a private DisplayHome, and its getArguments packs them into a Bundle
 * under fixed keys. The milestone value is stored as Parcelable or as Serializable, depending on
 * which interface MilestoneUnlockedDto implements, and it is left out of the Bundle if it
 * implements neither.
 */
package com.cyvator.xpass.screens.welnorio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import java.io.Serializable

public class XpassWelnoRioDirections {
  private data class DisplayHome(private val openGoTab: Boolean = false,
      private val milestoneData: MilestoneUnlockedDto? = null,
      private val openChallenges: Boolean = false,
      private val openReferralFriend: Boolean = false) : NavDirections {
    override fun getActionId(): Int = R.id.display_home

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("openGoTab", this.openGoTab)
      // The test looks at the class, not the value, so a null milestoneData is still written under
      // its key as a null entry.
      if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
        result.putParcelable("milestoneData", this.milestoneData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
        result.putSerializable("milestoneData", this.milestoneData as Serializable?)
      }
      result.putBoolean("openChallenges", this.openChallenges)
      result.putBoolean("openReferralFriend", this.openReferralFriend)
      return result
    }
  }

  public companion object {
    public fun create(
      openGoTab: Boolean = false,
      milestoneData: MilestoneUnlockedDto? = null,
      openChallenges: Boolean = false,
      openReferralFriend: Boolean = false,
    ): NavDirections = DisplayHome(openGoTab, milestoneData, openChallenges,
        openReferralFriend)
  }
}

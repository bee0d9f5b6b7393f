/*
 * Rebuilds the home screen's navigation arguments from a Bundle. A key that is absent falls back
 * to false for the flags and to null for the milestone data.
 */
package com.cyvator.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import java.io.Serializable

data class HomeFragmentArgs(
  val openGoTab: Boolean = false,
  val milestoneData: MilestoneUnlockedDto? = null,
  val openChallenges: Boolean = false,
  val openReferralFriend: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
    // Uses the app's class loader, so a parcelable MilestoneUnlockedDto can be unmarshalled from
    // the bundle.
    bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
    return HomeFragmentArgs(
    openGoTab = bundle.containsKey("openGoTab") && bundle.getBoolean("openGoTab"),
    milestoneData = if(bundle.containsKey("milestoneData")) {
        // The bundle value is read only if the type is Parcelable or Serializable. Otherwise an
        // UnsupportedOperationException is thrown, and a stored null becomes null.
        if(Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java) ||
                Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java))
          bundle.get("milestoneData") as MilestoneUnlockedDto? else throw UnsupportedOperationException(
            MilestoneUnlockedDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      } else null,
    openChallenges = bundle.containsKey("openChallenges") && bundle.getBoolean("openChallenges"),
    openReferralFriend = bundle.containsKey("openReferralFriend") && bundle.getBoolean("openReferralFriend")
  )
    }
  }
}

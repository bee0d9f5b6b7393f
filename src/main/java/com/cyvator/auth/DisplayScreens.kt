/*
 * Builds the navigation actions for three destinations: a VOD purchase for a plan, account details
 * and home. Callers get them from the companion's factory functions as NavDirections, and the
 * navigation controller reads each one's action id and argument Bundle. Arguments go under fixed
 * string keys, which the destination must read by the same names.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.video.entities.PlanDto
import java.io.Serializable

class DisplayScreens {
  companion object DisplayScreenFactory {
    fun displayVodPurchase(plan: PlanDto): NavDirections = DisplayVodPurchase(plan)

    /**
     * Account details takes no arguments, so a plain ActionOnlyNavDirections is enough.
     */
    fun displayAccountDetails(): NavDirections = ActionOnlyNavDirections(R.id.display_account_details)

    fun displayHome(openGoTab: Boolean = false, milestoneData: MilestoneUnlockedDto? = null,
        openChallenges: Boolean = false, openReferralFriend: Boolean = false): NavDirections =
        DisplayHome(openGoTab, milestoneData, openChallenges, openReferralFriend)
  }

  private data class DisplayVodPurchase(
    val plan: PlanDto,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.display_vod_purchase

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the Bundle method at runtime from PlanDto's type. Parcelable is checked first, so
        // a type that implements both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java)) {
          result.putParcelable("plan", this.plan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
          result.putSerializable("plan", this.plan as Serializable)
        } else {
          // The plan is required, so a type that can't be bundled fails when the arguments are
          // built instead of being left out.
          throw UnsupportedOperationException(PlanDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class DisplayHome(
    val openGoTab: Boolean = false,
    val milestoneData: MilestoneUnlockedDto? = null,
    val openChallenges: Boolean = false,
    val openReferralFriend: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.display_home

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("openGoTab", this.openGoTab)
        // Unlike the plan, a MilestoneUnlockedDto that is neither type is just left out of the
        // bundle. A null milestoneData is still written under its key as null.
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
}

/*
 * Builds the navigation actions used from onboarding through the Actions companion, which returns
 * private NavDirections classes pairing a fixed destination id with a Bundle of arguments. Each
 * action class packs its constructor values under string keys in getArguments and compares by
 * value in equals and hashCode, so two actions with equal arguments are interchangeable. The
 * receiving destinations must read the same keys.
 */
package com.cyvator.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.auth.NavigationParams
import java.io.Serializable

class OnboardingDirections private constructor() {

    companion object Actions {

        fun displayEmailCheck(params: NavigationParams?): NavDirections {
            // A null params is passed through, and getArguments then stores null under nav_params
            // if NavigationParams is Parcelable or Serializable.
            return com.cyvator.onboarding.OnboardingDirections.DisplayEmailCheckAction(params)
        }

        /**
         * Every argument has a default, so displayHome() with no arguments yields all flags false
         * and no milestone data.
         */
        fun displayHome(
            openGoTab: Boolean = false,
            milestoneData: MilestoneUnlockedDto? = null, openChallenges: Boolean = false,
            openReferralFriend: Boolean = false
        ): NavDirections {
            return com.cyvator.onboarding.OnboardingDirections.DisplayHomeAction(
                openGoTab,
                milestoneData,
                openChallenges,
                openReferralFriend
            )
        }

        fun displayReferralSplash(): NavDirections {
            // Carries no arguments, only the destination id.
            return ActionOnlyNavDirections(R.id.display_referral_splash)
        }
    }

    /**
     * Value holder for the email-check action; being private, callers only ever see it as
     * NavDirections.
     */
    private class DisplayEmailCheckAction constructor(private val navParams: NavigationParams? = null) :
        NavDirections {

        override fun getActionId(): Int =
             R.id.display_email_check

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", this.navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", this.navParams as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnboardingDirections.DisplayEmailCheckAction) return false

            if (navParams != other.navParams) return false

            return true
        }

        override fun hashCode(): Int {
            // Null params hash to 0, consistent with equals treating two null params as equal.
            return navParams?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DisplayEmailCheck(navParams=${this.navParams})"
        }
    }

    private class DisplayHomeAction constructor(
        private val openGoTab: Boolean = false,
        private val milestoneData: MilestoneUnlockedDto? = null, private val openChallenges: Boolean = false,
        private val openReferralFriend: Boolean = false
    ) : NavDirections {

        override fun getActionId(): Int =
             R.id.display_home

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("openGoTab", this.openGoTab)
                if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                    result.putParcelable("milestoneData", this.milestoneData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                    result.putSerializable("milestoneData", this.milestoneData as Serializable?)
                }
                result.putBoolean("openChallenges", this.openChallenges)
                result.putBoolean("openReferralFriend", this.openReferralFriend)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OnboardingDirections.DisplayHomeAction) return false

            if (openGoTab != other.openGoTab) return false
            if (milestoneData != other.milestoneData) return false
            if (openChallenges != other.openChallenges) return false
            if (openReferralFriend != other.openReferralFriend) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the 31-multiplier combination; for example, openGoTab true, no milestone,
            // openChallenges false and openReferralFriend true give 1, 31, 961, then 31*961+1 =
            // 29792.
            var result = if (openGoTab) 1 else 0
            result = 31 * result + (milestoneData?.hashCode() ?: 0)
            result = 31 * result + if (openChallenges) 1 else 0
            result = 31 * result + if (openReferralFriend) 1 else 0
            return result
        }

        override fun toString(): String {
            return "DisplayHome(openGoTab=${this.openGoTab}, milestoneData=${this.milestoneData}, openChallenges=${this.openChallenges}, openReferralFriend=${this.openReferralFriend})"
        }
    }
}

/*
 * Builds the NavDirections used to leave the splash flow. Actions without arguments become
 * ActionOnlyNavDirections holding only a destination id, and several builders delegate to Factory
 * or app.attrs.NavDirections. The email-check and home actions use private data classes that write
 * their fields into a Bundle under fixed keys when the navigation component asks for arguments.
 * Because they are data classes, two directions with the same values compare equal.
 */
package com.cyvator.splash

import android.os.Bundle
import android.os.Parcelable
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.purchase.entities.PackagesScreenParams
import java.io.Serializable
import org.joda.time.LocalDate
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.attrs.Factory

class SplashNavigationActions {

    companion object {

        fun navigateToDate(
            date: LocalDate? = null
        ): NavDirections = Factory.navigateToDate(date)

        fun emailCheck(
            params: NavigationParams? = null,
        ): NavDirections = DisplayEmailCheck(params)

        /**
         * Carries only the action id, so the error destination receives no arguments.
         */
        fun displayError(
        ): NavDirections = ActionOnlyNavDirections(R.id.display_error)

        /**
         * Every parameter defaults to false or null, so displayHome() with no arguments gives a
         * home screen with no tab, milestone, challenges or referral flag set.
         */
        fun displayHome(
            openGoTab: Boolean = false,
            milestoneData: MilestoneUnlockedDto? = null,
            openChallenges: Boolean = false,
            openReferralFriend: Boolean = false
        ): NavDirections = DisplayHome(
            openGoTab = openGoTab,
            milestoneData = milestoneData,
            openChallenges = openChallenges,
            openReferralFriend = openReferralFriend,
        )

        fun displayOnboarding(
        ): NavDirections = ActionOnlyNavDirections(R.id.display_onboarding)

        fun displayPackages(
            params: PackagesScreenParams? = null,
            promoId: Int = 0
        ): NavDirections = Factory.displayPackages(params, promoId)

        fun displayReferralSplash(
        ): NavDirections = ActionOnlyNavDirections(R.id.display_referral_splash)

        fun displayWelcome(
        ): NavDirections = Factory.displayWelcome()

        fun displayLogin(
        ): NavDirections = Factory.displayLogin()

        fun displaySignUp(
        ): NavDirections = Factory.displaySignUp()

        fun displayClasses(
        ): NavDirections = app.attrs.NavDirections.displayClasses(null)
    }

    /**
     * Holds optional email-check parameters; a null value is still written under nav_params as a
     * null entry.
     */
    private data class DisplayEmailCheck(
        private val navParams: NavigationParams? = null
    ) : NavDirections {

        override fun getActionId(): Int = R.id.display_email_check

        // The value is stored as Parcelable or Serializable, whichever its type supports
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", navParams as Serializable?)
                }
                // If NavigationParams is neither Parcelable nor Serializable, no nav_params key is
                // written and the returned bundle is empty.
                return result
            }
    }

    private data class DisplayHome(
        private val openGoTab: Boolean = false,
        private val milestoneData: MilestoneUnlockedDto? = null,
        private val openChallenges: Boolean = false,
        private val openReferralFriend: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_home

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The three flags are always written, so the receiver reads false rather than a
                // missing key when they are not set.
                result.putBoolean("openGoTab", openGoTab)
                // The check is on the declared class, not on the value, so the same branch runs on
                // every call, null included.
                if (Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                    result.putParcelable("milestoneData", milestoneData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java)) {
                    result.putSerializable("milestoneData", milestoneData as Serializable?)
                }
                result.putBoolean("openChallenges", openChallenges)
                result.putBoolean("openReferralFriend", openReferralFriend)
                return result
            }
    }
}

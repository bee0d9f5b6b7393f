/*
 * Builds the navigation directions for the membership screens: the packages list, one membership's
 * details and the purchase history. Each factory returns a NavDirections whose action id selects
 * the destination and whose bundle carries the arguments. Membership details uses a private data
 * class that packs its two strings under fixed keys.
 */
package com.cyvator.purchase

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.purchase.entities.PackagesScreenParams
import navigation.NavGraphDirections

class MembershipDestinations {
    companion object {
        fun packagesScreen(packagesParams: PackagesScreenParams? = null, onAfterBookingAction: Int = 0): NavDirections = NavGraphDirections.displayPackages(packagesParams, onAfterBookingAction)
        fun membershipDetails(membershipName: String, priceDescription: String): NavDirections = DisplayMembershipDetails(membershipName, priceDescription)
        fun displayHistory(): NavDirections = ActionOnlyNavDirections(R.id.display_history)
    }

    private data class DisplayMembershipDetails(
        val membershipName: String,
        val priceDescription: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_membership_details
        /**
         * A new bundle is built on every call, so reading the arguments twice gives two separate
         * bundles.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putString("membership_name", membershipName)
                putString("price_description", priceDescription)
            }
    }
}

/*
 * Builds the action-only directions to display_xplus_subscription that GoOnboardingFragment passes
 * to navigate.
 */
package com.cyvator.gofragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

class GoOnboardingNavigation {

    companion object {

        fun subscriptionDestination(): NavDirections =
                ActionOnlyNavDirections(R.id.display_xplus_subscription)
    }
}

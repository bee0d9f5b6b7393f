/*
 * Builds the navigation action that goes from the waiver to home.
 */
package com.cyvator.xpass.screens.welnorio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

/**
 * From the Xpass waiver, once the studio account is connected, to home (as choosing a connected
 * studio does).
 */
class WelnoRioNavigation private constructor() {

    companion object {
        /**
         * An action that carries no arguments and goes to the display_home destination.
         */
        fun actionToWelnoRio(): NavDirections = ActionOnlyNavDirections(R.id.display_home)
    }
}

package com.cyvator.xpass.screens.welnorio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

/**
 * From the Xpass waiver back to the choose-studio screen.
 */
class WelnoRioNavigation private constructor() {

    companion object {
        fun actionToWelnoRio(): NavDirections = ActionOnlyNavDirections(R.id.xpass_choose_studio)
    }
}

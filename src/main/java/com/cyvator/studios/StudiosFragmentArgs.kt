package com.cyvator.studios

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the studio map (display_studios): whether the studio picked is handed back to the
 * class schedule filter instead of opening its details.
 */
data class StudiosFragmentArgs(
    val scheduleResult: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudiosFragmentArgs {
            bundle.classLoader = StudiosFragmentArgs::class.java.classLoader
            return StudiosFragmentArgs(bundle.getBoolean("isStudioFilterFlow", false))
        }
    }
}

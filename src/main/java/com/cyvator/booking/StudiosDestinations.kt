/*
 * Builds the navigation request that opens the studios list, passing whether it is opened as a
 * studio filter.
 */
package com.cyvator.booking

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

class StudiosDestinations {

    companion object StudiosDestinationsFactory {
        fun displayStudios(isStudioFilterFlow: Boolean) : NavDirections = DisplayStudios(isStudioFilterFlow)
    }

    private data class DisplayStudios(val isStudioFilterFlow: Boolean = false) : NavDirections {
        /**
         * The receiving screen reads the flag under the key isStudioFilterFlow.
         */
        override fun getArguments(): Bundle = bundleOf("isStudioFilterFlow" to isStudioFilterFlow)
        override fun getActionId(): Int = R.id.display_studios
    }
}

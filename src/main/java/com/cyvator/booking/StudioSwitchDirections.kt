/*
 * Builds the NavDirections that opens the studio-switch screen, carrying one StudioSwitchDto under
 * the "studio_args" key. Both create and factory produce this same action, and equality and
 * hashing depend on the DTO alone.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import com.myperformanceiq.yogasix.R
import com.cyvator.core.booking.entities.StudioSwitchDto
import androidx.navigation.NavDirections
import java.io.Serializable

class StudioSwitchDirections private constructor() {
    companion object StudioSwitchFactory {
        fun create(studioArgs: StudioSwitchDto): NavDirections =
            StudioSwitchAction(
                studioArgs = studioArgs
            )

        /**
         * Delegates to create, so both names give equal directions for the same DTO.
         */
        fun factory(studioArgs: StudioSwitchDto): NavDirections = create(studioArgs)
    }

    private class StudioSwitchAction(
        private val studioArgs: StudioSwitchDto
    ) : NavDirections {
        private val actionId: Int = R.id.display_studio_switch

        override fun getArguments() = Bundle().apply {
            // The non-null casts mean the DTO is always written. If StudioSwitchDto implements
            // neither Parcelable nor Serializable, every getArguments call throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(StudioSwitchDto::class.java)) {
                putParcelable("studio_args", studioArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StudioSwitchDto::class.java)) {
                putSerializable("studio_args", studioArgs as Serializable)
            } else {
                throw UnsupportedOperationException(StudioSwitchDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

        }

        override fun getActionId() = actionId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StudioSwitchAction) return false
            if (studioArgs != other.studioArgs) return false
            return true
        }

        override fun hashCode(): Int = studioArgs.hashCode()

        override fun toString() = "DisplayStudioSwitch(studioArgs=$studioArgs)"
    }
}

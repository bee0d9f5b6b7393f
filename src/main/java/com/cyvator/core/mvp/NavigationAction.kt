/*
 * Sealed set of actions a view model emits to drive navigation and on-screen messages; every
 * subclass shares the optional data property of the base. Subclasses that are not data classes
 * define equals, hashCode and toString by hand from their own fields, except CloseScreen, which
 * keeps identity equality. In AbstractSheetFragment, DisplayError and ShowSnackbar become
 * snackbars, CloseScreen and its subclass dismiss the sheet, and any other action is only logged.
 */
package com.cyvator.core.mvp

import com.cyvator.core.home.entities.Milestone

/**
 * Defines a sealed class that represents navigation actions emitted by a view model.
 */
sealed class NavigationAction(open val data: Any?) {
    data class DisplayScreen(val screenName: String, override val data: Any? = null) : NavigationAction(data)
    /**
     * Passes null to the base, so data is always null here and equality ignores it.
     */
    class DisplayMilestone(val milestone: Milestone, val displayName: String) : NavigationAction(null) {
        override fun toString(): String {
            return "DisplayMilestone(milestone=$milestone, displayName=$displayName)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayMilestone) return false
            if (milestone != other.milestone) return false
            if (displayName != other.displayName) return false
            return true
        }

        /**
         * Combines the two field hashes with the usual 31 multiplier.
         */
        override fun hashCode(): Int {
            var result = milestone.hashCode()
            result = 31 * result + displayName.hashCode()
            return result
        }
    }
    /**
     * Equality and hash rest on errorMessage alone; data is always null.
     */
    class DisplayError(val errorMessage: String) : NavigationAction(null) {
        override fun toString(): String {
            return "DisplayError(errorMessage=$errorMessage)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayError) return false
            if (errorMessage != other.errorMessage) return false
            return true
        }

        override fun hashCode(): Int {
            return errorMessage.hashCode()
        }
    }

    /**
     * Open so CloseScreenWithResults can extend it; an is-CloseScreen check therefore matches both
     * classes.
     */
    open class CloseScreen(override val data: Any? = null) : NavigationAction(data)

    class CloseScreenWithResults(val status: Int, override val data: Any?) : CloseScreen(data) {
        override fun toString(): String {
            return "CloseScreenWithResults(status=$status, data=$data)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseScreenWithResults) return false
            if (status != other.status) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode gives 0 for null data, so status 2 with null data hashes
            // to 62.
            return status * 31 + data.hashCode()
        }
    }

    class ShowSnackbar(val message: String, override val data: Any? = null) : NavigationAction(data) {
        override fun toString(): String {
            // Prints with a Snackbar prefix rather than the class name.
            return "Snackbar(message=$message, data=$data)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowSnackbar) return false
            if (message != other.message) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode() * 31 + data.hashCode()
        }
    }
}

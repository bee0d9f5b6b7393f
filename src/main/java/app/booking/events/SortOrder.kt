/*
 * Implementers supply only onTabSelected; the name the bindings call forwards to it.
 */
package app.booking.events

/**
 * Receives the tab picked in the classes/instructors tab row of the schedule.
 */
interface SortOrder {
    fun onTabSelected(tab: ClassType)

    /** The name the tab bindings call; same as [onTabSelected]. */
    fun selectClassType(classType: ClassType) = onTabSelected(classType)
}

/*
 * Declares a single callback for a triggered action.
 */
package app.navigation.args

interface ScheduleActionListener {
    fun onActionTriggered()
}

/*
 * Declares a single no-argument callback, onAction, for booking actions.
 */
package app.booking.events

interface BookingActionListener {
    fun onAction()
}

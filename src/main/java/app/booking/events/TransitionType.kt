/*
 * Marks whether a transition enters or exits.
 */
package app.booking.events

enum class TransitionType {
    ENTER,
    EXIT
}

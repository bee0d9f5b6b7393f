package app.booking.events

/**
 * Direction of a screen transition, visible only inside this module.
 */
internal enum class TransitionType {
    ENTER,
    EXIT
}

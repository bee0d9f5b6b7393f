/*
 * A plain two-value enum; neither constant carries data or behaviour.
 */
package app.shapeable

/**
 * Whether an xpass studio takes bookings: ACTIVE when it has classes and is opted in.
 */
enum class ErrorRetryState {
    ACTIVE, DEACTIVE
}

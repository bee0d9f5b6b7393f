/*
 * Enumerates booking states, from booked upcoming through check-in to checked in.
 */
package app.booking3

enum class BookingState {
    BOOKED_UPCOMING,FAVOURITE,SCHEDULED,CHECK_IN,CHECKED_IN
}

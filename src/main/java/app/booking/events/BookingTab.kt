/*
 * Enumerates the two booking tabs, BOOK and MORE.
 */
package app.booking.events

enum class BookingTab {
    BOOK,MORE
}

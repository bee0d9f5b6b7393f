/*
 * Lists the three kinds of criteria a booking search can use.
 */
package app.booking.model

enum class SearchCategory {
    INSTRUCTOR,
    CLASS,
    TIME,
}

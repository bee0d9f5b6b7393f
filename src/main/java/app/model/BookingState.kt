/*
 * Maps a class booking status string to a booking state, then derives the action text, button
 * label and button style resource ids from that state. getBookingState is the entry point, and the
 * getters read whichever state it returned. BOOKED alone gets its own button text and style, and
 * every other state shares the book variants.
 */
package app.model

import com.myperformanceiq.yogasix.R

/**
 * To distinguished between classes that is classes are booked or not
 */
enum class BookingState {
    BOOK,
    BOOKED,
    CANCELLED,
    DISABLED,
    ;

    companion object {
        fun getBookingState(status: String): BookingState = when {
            // The match is exact and case-sensitive, so "waitlisted" and "completed" also count as
            // booked and show the cancel-booking action.
            listOf("booked", "waitlisted", "completed").contains(status) -> BOOKED

            // This list and the else branch both return BOOK, so getBookingState can only ever
            // yield BOOKED or BOOK.
            listOf(
                "cancelled_refund",
                "rescheduled",
                "club_rescheduled",
                "club_cancelled",
                "unbooked",
            ).contains(status) -> BOOK

            else -> BOOK
        }
    }

    val actionText: Int
        get() {
            return when (this) {
                BOOKED -> R.string.xpass_class_view_state_cancel_booking
                BOOK -> R.string.xpass_class_view_state_confirm_booking
                else -> R.string.xpass_class_view_state_booking
            }
        }

    val buttonText: Int
        get() {
            return when (this) {
                BOOKED -> R.string.xpass_class_view_state_booked
                else -> R.string.xpass_class_view_state_book
            }
        }

    /** The book button's label; the same text as buttonText. */
    val buttonTitle: Int
        get() = buttonText

    val buttonStyle: Int
        get() {
            return when (this) {
                BOOKED -> R.style.Widget_Xpo_Button_Secondary_Small
                else -> R.style.Widget_Xpo_Button_Small
            }
        }
}

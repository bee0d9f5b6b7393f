package app.booking.model

/**
 * Enumerates the booking states a class session can report.
 */
enum class SessionStatus {
    AVAILABLE,
    BOOKED,
    WAITLISTED,
    WAITLISTED_CAN_BOOK,
    WAITLIST_AVAILABLE,
    CHECK_IN,
    COMPLETED,
    FULL,
    USER_CANCELLED,
    STUDIO_CANCELLED,
    UNAVAILABLE,
}

package com.cyvator.core.cache

import app.booking.model.SessionStatus
import org.joda.time.DateTime

/**
 * A booking cached for reminders (table userbooking): one row per booking and reminder type,
 * with whether that reminder was already shown.
 */
data class UserBooking(
    val classTitle: String,
    val scheduleTitle: String?,
    val start: DateTime,
    val end: DateTime,
    val coachName: String?,
    val location: BookingLocation,
    val notificationType: Int,
    val status: SessionStatus,
    val notified: Boolean = false,
) {
    /** Booking id and reminder type together, so each reminder of a booking has its own row. */
    val id: String
        get() = "${classTitle}_$notificationType"

    /** The booking this row reminds of (column g). */
    val bookingId: String
        get() = classTitle

    /** The reminder rows of one booking share it. */
    val scheduleId: String
        get() = classTitle

    /** The member holds a place in the session (booked or checked in). */
    val isActive: Boolean
        get() = status == SessionStatus.BOOKED || status == SessionStatus.CHECK_IN
}

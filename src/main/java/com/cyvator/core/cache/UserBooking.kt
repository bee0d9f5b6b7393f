package com.cyvator.core.cache

import app.booking.model.SessionStatus
import org.joda.time.DateTime

/**
 * Cached reminder row of a booking (Room table userbooking), one row per booking and reminder
 * type; the key is (g, n). Columns: g = classTitle (the booking id), s = start, n =
 * notificationType, l = notified; the others, location's included, keep their property names.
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
    val notified: Boolean = false
) {
    /**
     * One id per booking and reminder type, as the table's key.
     */
    val id: String
        get() = "${classTitle}_$notificationType"
}

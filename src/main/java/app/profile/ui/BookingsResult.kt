package app.profile.ui

import com.cyvator.core.booking.entities.BookingDto

/**
 * The completed bookings, the stats source of studios whose classes report no per-member stats.
 */
data class BookingsResult(val bookings: List<BookingDto>)

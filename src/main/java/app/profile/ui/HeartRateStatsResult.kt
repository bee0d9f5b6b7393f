package app.profile.ui

import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.core.booking.entities.BookingDto

/**
 * The heart-rate stats together with the completed bookings of the heart-rate studios.
 */
data class HeartRateStatsResult(val response: HeartRateStatsResponse, val bookings: List<BookingDto>)

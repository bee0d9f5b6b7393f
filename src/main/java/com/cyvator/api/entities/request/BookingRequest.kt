package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a class booking: join the waitlist instead of booking a spot, and the seat chosen, if
 * any.
 */
data class BookingRequest(
    @SerializedName("waitlist") val standingBookingRequest: Boolean = false,
    @SerializedName("seat_id") val seatId: String? = null,
)

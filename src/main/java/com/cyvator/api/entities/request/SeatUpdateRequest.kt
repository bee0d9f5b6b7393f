package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a seat change on a booking.
 */
data class SeatUpdateRequest(
    @SerializedName("seat_id") val seatId: String,
)

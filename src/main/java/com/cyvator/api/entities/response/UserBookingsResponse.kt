package com.cyvator.api.entities.response

import com.cyvator.api.entities.Studio
import com.google.gson.annotations.SerializedName

/**
 * The user's class and service bookings, with the studios they are at.
 */
data class UserBookingsResponse(
    @SerializedName("bookings") val bookings: List<Booking>,
    @SerializedName("locations") val studios: List<Studio>,
    @SerializedName("service_bookings") val sessionBookings: List<SessionBooking>,
)

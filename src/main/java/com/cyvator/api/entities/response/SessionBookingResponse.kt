package com.cyvator.api.entities.response

import com.cyvator.api.entities.Studio
import com.google.gson.annotations.SerializedName

/**
 * A service booking and its studio.
 */
data class SessionBookingResponse(
    @SerializedName("booking") val booking: SessionBooking,
    @SerializedName("location") val studio: Studio,
)

/*
 * Service-slot booking states. Gson reads the lowercase JSON strings into these constants, and an
 * unlisted string gives null.
 */
package com.cyvator.api.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Whether the user can book a service slot, has booked it, or needs a package first.
 */
enum class SessionBookingStatus {
    @SerializedName("unbooked") UNBOOKED,
    @SerializedName("booked") BOOKED,
    @SerializedName("needs_package") NEEDS_PACKAGE
}

package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a 1:1 service booking: the service type, its duration, the instructor and the start.
 */
data class SessionBookingRequest(
    @SerializedName("service_type_id") val serviceTypeId: String?,
    @SerializedName("duration_id") val durationId: String?,
    @SerializedName("instructor_id") val instructorId: String?,
    @SerializedName("starts_at") val startsAt: String?,
)

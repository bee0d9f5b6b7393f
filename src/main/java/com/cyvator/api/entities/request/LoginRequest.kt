package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST sessions: signs in at a studio.
 */
data class LoginRequest(
    @SerializedName("location_id") val locationId: String,
    @SerializedName("location_name") val locationName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
)

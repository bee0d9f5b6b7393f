/*
 * A Gson body with the required email and location_id keys.
 */
package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

data class PasswordResetRequest(
    @SerializedName("email") val email: String,
    @SerializedName("location_id") val locationId: String,
)

package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for a verification code to be sent to a phone.
 */
data class RequestOtpRequest(
    @SerializedName("phone") val phone: String,
)

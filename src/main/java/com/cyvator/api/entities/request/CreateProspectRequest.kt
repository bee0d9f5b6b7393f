package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST mobile_referrals/prospects.
 */
data class CreateProspectRequest(
    @SerializedName("phone") val phoneNumber: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("otp_code") val otpCode: String?,
)

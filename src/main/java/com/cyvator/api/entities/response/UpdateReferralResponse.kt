package com.cyvator.api.entities.response

import com.cyvator.api.entities.UserSession
import com.google.gson.annotations.SerializedName

/**
 * Answer to a claimed referral: the session of the new account.
 */
data class UpdateReferralResponse(
    @SerializedName("user") val userSession: UserSession,
)

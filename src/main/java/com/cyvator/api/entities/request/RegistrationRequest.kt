package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST user_profiles: creates an account.
 */
data class RegistrationRequest(
    @SerializedName("user_profile") val userRegistration: UserRegistration,
)

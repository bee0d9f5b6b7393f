package com.cyvator.api.entities.response

import com.cyvator.api.entities.UserProfile
import com.google.gson.annotations.SerializedName

/**
 * Body of PUT user_profiles.
 */
data class UpdateProfileRequest(
    @SerializedName("user_profile") val userProfile: UserProfile,
)

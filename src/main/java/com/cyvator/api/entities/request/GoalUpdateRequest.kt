package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Sets a goal's target.
 */
data class GoalUpdateRequest(
    @SerializedName("target") val goal: Int,
)

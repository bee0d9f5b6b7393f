package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Registers the device's push token for the signed-in user.
 */
data class PushNotificationUserIdRequest(
    @SerializedName("token") val token: String,
)

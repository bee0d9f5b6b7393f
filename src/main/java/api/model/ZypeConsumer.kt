package api.model

import com.google.gson.annotations.SerializedName

/**
 * A Zype consumer (the video account of a user) and its subscriptions.
 */
data class ZypeConsumer(
    @SerializedName("_id") val id: String,
    @SerializedName("email") val email: String?,
    @SerializedName("subscriptions") val subscriptions: List<Any>,
    @SerializedName("trial_consumed") val trialConsumed: Boolean = false,
)

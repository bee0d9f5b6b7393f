/*
 * Wraps one studio under the JSON key location, read by Gson.
 */
package com.cyvator.api.entities.response

import com.cyvator.api.entities.Studio
import com.google.gson.annotations.SerializedName

data class StudioDetailResponse(
    @SerializedName("location") val studio: Studio,
)

/*
 * A JSON body carrying one seat id, which Gson writes as seat_id.
 */
package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

data class FavoriteSeatRequest(
    @SerializedName("seat_id") val seatId: String,
)

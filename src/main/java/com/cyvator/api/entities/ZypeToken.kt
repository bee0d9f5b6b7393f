/*
 * Holds an access token and a refresh token together with the creation time and lifetime in
 * seconds, as read by Gson. It passes between Android components as a Parcelable, written and read
 * in field order. expiryMillis derives the absolute expiry time, and isStale builds on it.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class ZypeToken(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("created_at") val createdAt: Long,
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("refresh_token") val refreshToken: String,
        @SerializedName("scope") val scope: String,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("zype_user_id") val zypeUserId: String
) : Parcelable {

    /**
     * Adds the two second values, then converts the sum to milliseconds in one step.
     */
    val expiryMillis: Long
        get() = TimeUnit.SECONDS.toMillis(createdAt + expiresIn)

    /**
     * Stale only once the expiry lies at least one hour in the past. With createdAt 1000 and
     * expiresIn 7200, expiryMillis is 8,200,000, and isStale turns true when the clock reaches
     * 11,800,000 ms.
     */
    val isStale: Boolean
        get() = expiryMillis <= System.currentTimeMillis()
                .minus(TimeUnit.HOURS.toMillis(1))

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZypeToken> {
            override fun createFromParcel(parcel: Parcel) = ZypeToken(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ZypeToken>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeLong(createdAt)
        out.writeLong(expiresIn)
        out.writeString(refreshToken)
        out.writeString(scope)
        out.writeString(tokenType)
        out.writeString(zypeUserId)
    }


}

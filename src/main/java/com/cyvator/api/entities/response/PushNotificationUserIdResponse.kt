/*
 * Holds the token, platform and user id that Gson reads from a push notification response, and
 * parcels them as two strings followed by an int.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PushNotificationUserIdResponse(
        @SerializedName("token")
        val token: String,
        @SerializedName("platform")
        val platform: String,
        @SerializedName("user_id")
        val userId: Int

) : Parcelable {
    /**
     * Reads the two strings and the int in the order writeToParcel writes them. Because both token
     * and platform are strings, swapping their order on either side would silently exchange their
     * values.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readInt()
    )


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(token)
        writeString(platform)
        writeInt(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationUserIdResponse> = object : Parcelable.Creator<PushNotificationUserIdResponse> {
            override fun createFromParcel(source: Parcel): PushNotificationUserIdResponse = PushNotificationUserIdResponse(source)
            override fun newArray(size: Int): Array<PushNotificationUserIdResponse?> = arrayOfNulls(size)
        }
    }
}

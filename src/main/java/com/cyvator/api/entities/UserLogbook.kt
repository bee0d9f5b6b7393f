/*
 * Pairs an email and access token with a Logbook, filled from JSON by Gson, and writes them to an
 * Android Parcel and rebuilds them in the same order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserLogbook(
    @SerializedName("email") private val email: String,
    @SerializedName("access_token") private val accessToken: String,
    @SerializedName("logbook") val logbook: Logbook
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserLogbook> {
        override fun createFromParcel(parcel: Parcel): UserLogbook =
            UserLogbook(
                parcel.readString()!!,
                parcel.readString()!!,
                Logbook.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<UserLogbook?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(accessToken)
        // Logbook goes inline with no class marker, so createFromParcel must call Logbook.CREATOR
        // right after the two strings.
        logbook.writeToParcel(parcel, flags)
    }
}

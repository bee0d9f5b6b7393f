/*
 * Wraps the Gson "user" object. Its parcel form is exactly the wrapped UserSession's bytes with no
 * header, so CREATOR passes the same parcel straight to UserSession.CREATOR.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserSessionResponse(
        @SerializedName("user") val user: UserSession
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSessionResponse> {
            override fun createFromParcel(parcel: Parcel) = UserSessionResponse(UserSession.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<UserSessionResponse>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
    }


}

/*
 * Wraps the UserSession found under the user key of a registration response and makes it
 * Parcelable.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.UserSession
import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
        @SerializedName("user")
                val userSession: UserSession

) : Parcelable {
    constructor(source: Parcel) : this(
            UserSession.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    /**
     * Only the session is written, in its own format with no marker, so the constructor reads it
     * back directly through UserSession.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        userSession.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationResponse> = object : Parcelable.Creator<RegistrationResponse> {
            override fun createFromParcel(source: Parcel): RegistrationResponse = RegistrationResponse(source)
            override fun newArray(size: Int): Array<RegistrationResponse?> = arrayOfNulls(size)
        }
    }
}

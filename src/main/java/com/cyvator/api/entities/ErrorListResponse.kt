/*
 * Carries an error message plus a list of detail messages from a JSON error body, and parcels the
 * message and then the list, which createFromParcel reads back in that order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorListResponse(
    @SerializedName("message") private val message: String,
    @SerializedName("error_messages") val errorMessages: List<String>
) : Parcelable {

    // Parcelable.

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(message)
        writeStringList(errorMessages)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorListResponse> = object : Parcelable.Creator<ErrorListResponse> {
            // createStringArrayList returns null when a null list was written, so the assertion on
            // errorMessages throws in that case, just as it does on a null message.
            override fun createFromParcel(source: Parcel) = ErrorListResponse(
                message = source.readString()!!,
                errorMessages = source.createStringArrayList()!!
            )
            override fun newArray(size: Int): Array<ErrorListResponse?> = arrayOfNulls(size)
        }
    }
}

/*
 * Describes an error response in which every field may be missing: optional status code, error,
 * message and a list of messages. The parcel holds the status as a flag followed by an optional
 * int, then the two strings, then the string list. createFromParcel reads them back in the same
 * order without assertions, so nulls survive the round trip.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status") private val statusCode: Int?,
    @SerializedName("error") val error: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("error_messages") val errorMessages: List<String>?
) : Parcelable {

    // Parcelable.

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, status 404 writes 1 and 404, while null writes only 0. The reader checks
        // this flag before reading the value.
        statusCode.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }

        writeString(error)
        writeString(message)
        // A null errorMessages is written as a null list, and createStringArrayList below returns
        // null for it, so no special flag is needed here.
        writeStringList(errorMessages)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = object : Parcelable.Creator<ErrorResponse> {
            override fun createFromParcel(source: Parcel) = ErrorResponse(
                statusCode = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                error = source.readString(),
                message = source.readString(),
                errorMessages = source.createStringArrayList()
            )
            override fun newArray(size: Int): Array<ErrorResponse?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds an error body with a message and an optional Booking, read from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * BookingErrorResponseCreator must agree field by field: first the message string, then a 0/1
 * flag, then the booking's own parcel data only when the flag is 1.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.response.Booking
import com.google.gson.annotations.SerializedName

data class BookingErrorResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("booking")
    val booking: Booking?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // A null booking writes only the 0 flag. createFromParcel reads this flag before it
        // decides whether to call Booking.CREATOR.
        if (booking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            booking.writeToParcel(dest, flags)
        }
    }

    class BookingErrorResponseCreator : Parcelable.Creator<BookingErrorResponse> {
        override fun createFromParcel(parcel: Parcel) = BookingErrorResponse(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Booking.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<BookingErrorResponse>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<BookingErrorResponse> = BookingErrorResponseCreator()
    }
}

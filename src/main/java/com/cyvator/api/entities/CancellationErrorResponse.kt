/*
 * Holds a cancellation error body from Gson: a message, an error_code and an optional Booking. It
 * is parcelled the same way as BookingErrorResponse, with errorType written between the message
 * and the booking flag.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.response.Booking
import com.google.gson.annotations.SerializedName

data class CancellationErrorResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("error_code")
    val errorType: String?,
    @SerializedName("booking")
    val booking: Booking?
) : Parcelable {

    /**
     * True only when errorType equals late_cancel exactly. A null code, or one with different
     * letter case, gives false.
     */
    val isLateCancel: Boolean
        get() = ERROR_CODE_LATE_CANCEL == errorType

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(errorType)
        if (booking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            booking.writeToParcel(dest, flags)
        }
    }

    class CancellationErrorResponseCreator : Parcelable.Creator<CancellationErrorResponse> {
        /**
         * Reads fields in write order: message, then errorType, then the flag that decides whether
         * Booking.CREATOR reads the remaining data.
         */
        override fun createFromParcel(parcel: Parcel) = CancellationErrorResponse(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Booking.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<CancellationErrorResponse>(size)
    }

    companion object {
        const val ERROR_CODE_LATE_CANCEL = "late_cancel"

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CancellationErrorResponse> = CancellationErrorResponseCreator()
    }
}

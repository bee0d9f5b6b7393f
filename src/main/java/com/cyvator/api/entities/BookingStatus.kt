/*
 * Lists booking states. Each SerializedName gives the JSON string that Gson maps to that constant,
 * and the enum is parcelled by writing the constant's name.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class BookingStatus : Parcelable {
    @SerializedName("booked")
    BOOKED,
    @SerializedName("waitlisted")
    WAITLISTED,
    @SerializedName("noshow")
    NOSHOW,
    @SerializedName("unbooked")
    UNBOOKED,
    @SerializedName("cancelled_refund")
    CANCELLATION_REFUND,
    @SerializedName("cancelled_no_refund")
    CANCELLATION_NO_REFUND,
    @SerializedName("club_cancelled")
    CLUB_CANCELED,
    @SerializedName("completed")
    COMPLETED;


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the Kotlin constant name, such as CANCELLATION_REFUND, and not the JSON value
        // cancelled_refund, because the creator passes this string to valueOf.
        dest.writeString(name)
    }

    class BookingStatusCreator : Parcelable.Creator<BookingStatus> {
        /**
         * The !! throws on a null string, and valueOf throws IllegalArgumentException on a name
         * that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<BookingStatus>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<BookingStatus> = BookingStatusCreator()
    }
}

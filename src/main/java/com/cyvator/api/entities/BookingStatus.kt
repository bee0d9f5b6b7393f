package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import n9.c_2

/**
 * Status values for a booking; each constant carries its JSON wire name, which differs from the
 * Kotlin name (for example "club_cancelled" maps to CLUB_CANCELED).
 */
enum class BookingStatus : Parcelable {
    @c_2("booked")
    BOOKED,
    @c_2("waitlisted")
    WAITLISTED,
    @c_2("noshow")
    NOSHOW,
    @c_2("unbooked")
    UNBOOKED,
    @c_2("cancelled_refund")
    CANCELLATION_REFUND,
    @c_2("cancelled_no_refund")
    CANCELLATION_NO_REFUND,
    @c_2("club_cancelled")
    CLUB_CANCELED,
    @c_2("completed")
    COMPLETED;


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcels by constant name, not by wire name or ordinal, so reordering constants is
        // harmless but renaming one breaks any parcel written before the rename.
        dest.writeString(name)
    }

    class BookingStatusCreator : Parcelable.Creator<BookingStatus> {
        /**
         * Throws if the string is null or names no constant.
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

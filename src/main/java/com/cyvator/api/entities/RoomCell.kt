/*
 * Defines the four kinds of cell a room grid can hold: an empty spot, a seat, an instructor
 * position and a feature. Each kind writes only its own fields and supplies its own CREATOR. Room
 * writes cells with writeParcelable, which records the concrete class, so reading picks the
 * matching creator. Each creator reads back exactly what its own writeToParcel wrote.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

sealed class RoomCell : Parcelable {

    object Empty : RoomCell() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Empty has no fields, so it writes one placeholder int, which its creator reads and
            // discards to keep the parcel position in step.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = EmptyCellCreator()

        class EmptyCellCreator : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                parcel.readInt()
                // Always returns the singleton, so Empty cells can still be compared by identity
                // after a round trip.
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
        }
    }

    data class Seat(
        @SerializedName("seat_id") val seatId: String,
        @SerializedName("reserved") val reserved: Boolean,
        @SerializedName("seat_label") val seatLabel: String?
    ) : RoomCell() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(seatId)
            // Stored as 1 or 0; the reader treats any nonzero value as reserved.
            out.writeInt(if (reserved) 1 else 0)
            out.writeString(seatLabel)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Seat> = SeatCellCreator()
        }

        class SeatCellCreator : Parcelable.Creator<Seat> {
            override fun createFromParcel(parcel: Parcel) = Seat(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Seat?> = arrayOfNulls(size)
        }
    }

    data class Instructor(
        @SerializedName("seat") val seat: String?
    ) : RoomCell() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(seat)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Instructor> = InstructorCellCreator()
        }

        class InstructorCellCreator : Parcelable.Creator<Instructor> {
            /**
             * The instructor seat string may be null and round-trips as null.
             */
            override fun createFromParcel(parcel: Parcel) = Instructor(parcel.readString())

            override fun newArray(size: Int): Array<Instructor?> = arrayOfNulls(size)
        }
    }

    data class Feature(
        @SerializedName("feature") val feature: String
    ) : RoomCell() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(feature)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Feature> = FeatureCellCreator()
        }

        class FeatureCellCreator : Parcelable.Creator<Feature> {
            override fun createFromParcel(parcel: Parcel) = Feature(parcel.readString()!!)

            override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds what the seat selection step needs: the class, its room, whether an existing booking is
 * being changed or booked from the waitlist, and the seat and booking ids involved.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Room
import com.cyvator.core.classes.entities.ClassDetailDto

/**
 * DTO to represent seat selection detail.
 */
data class SpotSelectionDto(
    val classDetails: ClassDetailDto,
    val room: Room,
    private val updatingBooking: Boolean = false,
    private val bookingFromWaitlist: Boolean = false,
    val bookedSeatId: String? = null,
    val bookingSeatLabel: String? = null,
    val bookingId: String? = null
) : Parcelable {

    /**
     * The two flags are private constructor values, exposed only through these read-only getters.
     */
    val isUpdatingBooking: Boolean get() = updatingBooking

    val isBookingFromWaitlist: Boolean get() = bookingFromWaitlist

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            classDetails.writeToParcel(this, flags)
            // writeParcelable records the room's class name, so readParcelable can rebuild it with
            // the class loader passed there.
            writeParcelable(room, flags)
            writeInt(if (updatingBooking) 1 else 0)
            writeInt(if (bookingFromWaitlist) 1 else 0)
            writeString(bookedSeatId)
            writeString(bookingSeatLabel)
            writeString(bookingId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpotSelectionDto> {
        override fun createFromParcel(parcel: Parcel): SpotSelectionDto {
            return with(parcel) {
                // Reads back in write order: detail, room, the two flags, then bookedSeatId,
                // bookingSeatLabel and bookingId.
                SpotSelectionDto(
                    ClassDetailDto.CREATOR.createFromParcel(parcel),
                    readParcelable(SpotSelectionDto::class
                        .java.classLoader),
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<SpotSelectionDto?> {
            return arrayOfNulls(size)
        }
    }
}

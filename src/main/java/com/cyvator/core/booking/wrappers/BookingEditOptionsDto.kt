/*
 * Passes the booking options sheet its input as a hand-written Parcelable whose write and read
 * orders must match field for field.
 */
package com.cyvator.core.booking.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.booking.entities.SpotSelectionDto

/**
 * What the booking options sheet acts on: the booking (bookingId at studioId; serviceId for a
 * 1:1 service), its calendar entry, and its seat selection when the class has a room (or its entry to load it by).
 */
data class BookingEditOptionsDto(
    val bookingId: String,
    val studioId: String,
    val serviceId: String?,
    val calendarEvent: CalendarEventDetails,
    val booking: SpotSelectionDto?,
    /** The booked schedule entry, for the spot picker to load the booking by. */
    val classId: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order: booking id, studio id, service id, calendar event inline, seat selection as a nested
     * Parcelable (null allowed), then class id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookingId)
        dest.writeString(studioId)
        dest.writeString(serviceId)
        calendarEvent.writeToParcel(dest, flags)
        // writeParcelable records the class name, which is why the read side needs
        // SpotSelectionDto's class loader.
        dest.writeParcelable(booking, flags)
        dest.writeString(classId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingEditOptionsDto> = object : Parcelable.Creator<BookingEditOptionsDto> {
            // The first two strings are unwrapped with !!; they were written from non-null fields,
            // so a parcel written by writeToParcel always has them.
            override fun createFromParcel(source: Parcel): BookingEditOptionsDto = BookingEditOptionsDto(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                CalendarEventDetails.CREATOR.createFromParcel(source),
                source.readParcelable(SpotSelectionDto::class.java.classLoader),
                source.readString()
            )

            override fun newArray(size: Int): Array<BookingEditOptionsDto?> = arrayOfNulls(size)
        }
    }
}

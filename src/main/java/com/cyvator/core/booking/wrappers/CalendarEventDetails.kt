/*
 * Parcels the details needed to add a booked class to the device calendar.
 */
package com.cyvator.core.booking.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.studio.StudioDto

/**
 * What a device calendar entry for a booked class holds; times are epoch millis.
 */
data class CalendarEventDetails(
    val title: String?,
    val startTime: Long,
    val endTime: Long,
    val studio: StudioDto,
    val instructor: InstructorDto?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order is title, start, end, studio inline, then instructor as a nested Parcelable;
     * createFromParcel reads the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        studio.writeToParcel(dest, flags)
        // A null instructor is allowed and comes back as null.
        dest.writeParcelable(instructor, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarEventDetails> = object : Parcelable.Creator<CalendarEventDetails> {
            // StudioDto.CREATOR reads the studio inline, so it must come between the second long
            // and the instructor.
            override fun createFromParcel(source: Parcel): CalendarEventDetails = CalendarEventDetails(
                source.readString(),
                source.readLong(),
                source.readLong(),
                StudioDto.CREATOR.createFromParcel(source),
                source.readParcelable(InstructorDto::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<CalendarEventDetails?> = arrayOfNulls(size)
        }
    }
}

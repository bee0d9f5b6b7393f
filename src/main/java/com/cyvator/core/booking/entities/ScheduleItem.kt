/*
 * Wraps a class detail with the member's booking status, timing text, spot flag, waitlist place
 * and booking id for one schedule entry. Start time, title and studio are read through from the
 * class detail, which lets the item serve as a timed item for the booking screen module.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import app.booking.model.SessionStatus
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.studio.StudioDto
import org.joda.time.DateTime
import app.booking3.ScreenModule

/**
 * DTO to represent Schedule item detail.
 */
data class ScheduleItem(
    val classDetails: ClassDetailDto,
    val status: SessionStatus,
    val timings: String,
    val isSpotType: Boolean = false,
    val waitlistPosition: Int? = null,
    val waitlistSize: Int? = null,
    val bookingId: String? = null
) : Parcelable,
    ScreenModule.BookingModule
    .TimedItem {

    override val start: DateTime
        get() = classDetails.timeSlot.startTime

    override val title: String
        get() = classDetails.title

    val studio: StudioDto
        get() = classDetails.studio

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        classDetails.writeToParcel(out, flags)
        // Stored by enum name and restored with valueOf, which throws if the name no longer
        // matches a SessionStatus constant.
        out.writeString(status.name)
        out.writeString(timings)
        out.writeInt(if (isSpotType) 1 else 0)

        // Nullable ints use a presence marker: position 3 writes 1 then 3, while null writes a
        // single 0. The creator reads the second int only after a nonzero marker.
        if (waitlistPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(waitlistPosition)
        }

        if (waitlistSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(waitlistSize)
        }

        out.writeString(bookingId)
    }

    class ScheduleItemCreator : Parcelable.Creator<ScheduleItem> {
        override fun newArray(size: Int): Array<ScheduleItem?> {
            return arrayOfNulls(size)
        }

        /**
         * Arguments are positional and must follow the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel) = ScheduleItem(
            ClassDetailDto.CREATOR.createFromParcel(parcel),
            SessionStatus.valueOf(parcel.readString()),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString()
        )
    }

    companion object {
        @JvmField
        val CREATOR = ScheduleItemCreator()
    }
}

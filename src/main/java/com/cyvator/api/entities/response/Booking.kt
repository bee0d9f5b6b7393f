/*
 * Holds one booked class as Gson decodes it from server JSON, and carries it between Android
 * components as a parcel. The convenience properties compute nothing of their own; each one reads
 * from scheduleEntry or room. writeToParcel writes the fields in a fixed order, and each nullable
 * object or number is preceded by an int flag of 0 or 1. CREATOR must read them back in exactly
 * that order.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.Studio
import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

data class Booking(
	@SerializedName("seat_id")
	val seatId: String?,
	@SerializedName("seat_label")
	val seatLabel: String?,
	@SerializedName("status")
	val bookingStatus: BookingStatus,
	@SerializedName("schedule_entry")
	val scheduleEntry: ScheduleEntry,
	@SerializedName("room")
	val room: Room?,
	@SerializedName("waitlist_position")
	val waitlistPosition: Int?
) : Parcelable {

	/**
	 * Prefers the free-cancellation deadline and falls back to startsAt only when that deadline is
	 * null, so this value is not always the class start time.
	 */
	val startDateTime: DateTime
		get() = scheduleEntry.freeCancelUntil ?: scheduleEntry.startsAt

	val studio: Studio
		get() = scheduleEntry.location

	val hasRoom: Boolean
		get() = room != null

	/**
	 * Returns the schedule entry's entryId; the booking stores no separate title.
	 */
	val classTitle: String
		get() = scheduleEntry.entryId

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(seatId)
		out.writeString(seatLabel)
		bookingStatus.writeToParcel(out, flags)
		scheduleEntry.writeToParcel(out, flags)
		// Writing 0 stands for null; writing 1 is followed by the room's own data, and the reader
		// checks this same flag before it calls Room.CREATOR.
		if (room == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			room.writeToParcel(out, flags)
		}
		if (waitlistPosition == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(waitlistPosition)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Booking> = object : Parcelable.Creator<Booking> {
			// The arguments are evaluated left to right, so the parcel is consumed in write order,
			// and the room flag is read before the waitlist flag.
			override fun createFromParcel(parcel: Parcel): Booking {
				return Booking(
					parcel.readString(),
					parcel.readString(),
					BookingStatus.CREATOR.createFromParcel(parcel),
					ScheduleEntry.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else Room.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<Booking?> {
				return arrayOfNulls(size)
			}
		}
	}
}

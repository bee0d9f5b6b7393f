/*
 * Holds a class's booking status, its schedule entry, a code and two yes/no flags, as decoded from
 * JSON. The objects are parcelled through their own writeToParcel, and the booleans are stored as
 * ints.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.BookingStatus
import com.google.gson.annotations.SerializedName

data class ClassBookingInfo(
	@SerializedName("status")
	val status: BookingStatus,
	@SerializedName("schedule_entry")
	val scheduleEntry: ScheduleEntry,
	@SerializedName("code")
	val code: ClassBookingInfoCode,
	@SerializedName("can_book")
	val canBook: Boolean,
	@SerializedName("is_in_booking_group")
	val isInBookingGroup: Boolean
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		status.writeToParcel(out, flags)
		scheduleEntry.writeToParcel(out, flags)
		code.writeToParcel(out, flags)
		// Each boolean is written as 1 for true and 0 for false; reading treats any non-zero int
		// as true.
		out.writeInt(if (canBook) 1 else 0)
		out.writeInt(if (isInBookingGroup) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ClassBookingInfo> = object : Parcelable.Creator<ClassBookingInfo> {
			// The first readInt is canBook and the second is isInBookingGroup, matching the write
			// order.
			override fun createFromParcel(parcel: Parcel): ClassBookingInfo {
				return ClassBookingInfo(
					BookingStatus.CREATOR.createFromParcel(parcel),
					ScheduleEntry.CREATOR.createFromParcel(parcel),
					ClassBookingInfoCode.CREATOR.createFromParcel(parcel),
					parcel.readInt() != 0,
					parcel.readInt() != 0
				)
			}

			override fun newArray(size: Int): Array<ClassBookingInfo?> {
				return arrayOfNulls(size)
			}
		}
	}
}

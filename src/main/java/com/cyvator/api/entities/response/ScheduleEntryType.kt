/*
 * Lists the kinds of schedule entry that Gson maps from lowercase JSON strings. A constant is
 * parcelled as its name.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ScheduleEntryType : Parcelable {
	@SerializedName("schedule")
	SCHEDULE,

	@SerializedName("roster")
	ROSTER,

	@SerializedName("booking")
	BOOKING,

	@SerializedName("waitlist")
	WAITLIST;

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ScheduleEntryType> {
		override fun createFromParcel(parcel: Parcel): ScheduleEntryType {
			// valueOf throws IllegalArgumentException for a name that matches no constant. The !!
			// throws if the string read is null.
			return valueOf(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ScheduleEntryType?> {
			return arrayOfNulls(size)
		}
	}
}

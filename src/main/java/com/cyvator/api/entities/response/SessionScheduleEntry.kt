/*
 * One open service slot, which Gson reads through field-targeted SerializedName keys. The Parcel
 * constructor and writeToParcel must agree on order: id, start, end, instructor id, then the
 * duration's own parcel data.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * One open slot of a service type's schedule: an instructor's time slot of one service duration.
 */
data class SessionScheduleEntry(

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("starts_at")
	val startsAt: DateTime,

	@field:SerializedName("ends_at")
	val endsAt: DateTime,

	@field:SerializedName("instructor_id")
	val instructorId: String,

	@field:SerializedName("service_duration")
	val duration: ServiceDuration
) : Parcelable {

	/**
	 * The !! and the casts throw immediately on a parcel laid out differently, rather than
	 * building a half-filled entry.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readSerializable() as DateTime,
			parcel.readSerializable() as DateTime,
			parcel.readString()!!,
			ServiceDuration.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeSerializable(startsAt)
		parcel.writeSerializable(endsAt)
		parcel.writeString(instructorId)
		duration.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Because the companion object is named CREATOR, Java sees a static CREATOR field, which is
	 * what Android's Parcelable contract looks up.
	 */
	companion object CREATOR : Parcelable.Creator<SessionScheduleEntry> {
		override fun createFromParcel(parcel: Parcel): SessionScheduleEntry {
			return SessionScheduleEntry(parcel)
		}

		override fun newArray(size: Int): Array<SessionScheduleEntry?> {
			return arrayOfNulls(size)
		}
	}
}

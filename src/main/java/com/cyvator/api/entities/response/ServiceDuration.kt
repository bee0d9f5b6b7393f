/*
 * Holds a service duration's id and its length in minutes, filled by Gson and parcelled as a
 * string then an int. The minutes property returns the same value as durationMinutes.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceDuration(

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("duration_minutes")
	val durationMinutes: Int
) : Parcelable {
	val minutes: Int
		get() = durationMinutes

	/**
	 * Reads the id, then the int, in the order writeToParcel writes them. The !! fails on a null
	 * id.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeInt(durationMinutes)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ServiceDuration> {
		override fun createFromParcel(parcel: Parcel): ServiceDuration {
			return ServiceDuration(parcel)
		}

		override fun newArray(size: Int): Array<ServiceDuration?> {
			return arrayOfNulls(size)
		}
	}
}

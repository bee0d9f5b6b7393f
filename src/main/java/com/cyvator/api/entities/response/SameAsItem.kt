/*
 * Pairs an instructor id with a Studio location. Gson fills it from the JSON keys, and it moves
 * between Android components as a Parcelable whose data is the id string followed by the Studio's
 * own fields.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

data class SameAsItem(

	@field:SerializedName("instructor_id")
	val instructorId: String,

	@field:SerializedName("location")
	val location: Studio
) : Parcelable {
	/**
	 * Reads in the same order writeToParcel writes. The !! throws if a null id was written.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			Studio.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(instructorId)
		// Studio writes itself inline with no null flag, because location is non-null. The
		// constructor reads it back the same way.
		location.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SameAsItem> {
		override fun createFromParcel(parcel: Parcel): SameAsItem {
			return SameAsItem(parcel)
		}

		override fun newArray(size: Int): Array<SameAsItem?> {
			return arrayOfNulls(size)
		}
	}
}

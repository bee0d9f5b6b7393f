/*
 * Lists the codes the server can give for whether a class can be booked, and parcels each code by
 * its constant name. The @SerializedName values are the JSON codes used by Gson, and they are
 * separate from the names that go into a parcel.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Renaming a constant breaks reading any parcel written under the old name, because the reader
 * looks up the stored name.
 */
enum class ClassBookingInfoCode : Parcelable {

	@SerializedName("can_book")
	CAN_BOOK,

	@SerializedName("late")
	LATE,

	@SerializedName("early")
	EARLY,

	@SerializedName("vip_early")
	VIP_EARLY,

	@SerializedName("full")
	FULL,

	@SerializedName("credits")
	CREDITS,

	@SerializedName("unknown")
	UNKNOWN,

	@SerializedName("vip_early_credits")
	VIP_EARLY_CREDITS,

	@SerializedName("vip_early_credits_waitlist")
	VIP_EARLY_CREDITS_WAITLIST,

	@SerializedName("vip_early_waitlist")
	VIP_EARLY_WAITLIST;

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ClassBookingInfoCode> = object : Parcelable.Creator<ClassBookingInfoCode> {
			override fun createFromParcel(parcel: Parcel): ClassBookingInfoCode {
				// valueOf throws IllegalArgumentException if the stored name matches none of the
				// ten constants.
				return ClassBookingInfoCode.valueOf(parcel.readString())
			}

			override fun newArray(size: Int): Array<ClassBookingInfoCode?> {
				return arrayOfNulls(size)
			}
		}
	}
}

package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import serialization.ApiField

/**
 * Parcels by constant name; a rename or removal makes valueOf throw on parcels written with the
 * old name.
 */
enum class ClassBookingInfoCode : Parcelable {

	@ApiField("can_book")
	CAN_BOOK,

	@ApiField("late")
	LATE,

	@ApiField("early")
	EARLY,

	@ApiField("vip_early")
	VIP_EARLY,

	@ApiField("full")
	FULL,

	@ApiField("credits")
	CREDITS,

	@ApiField("unknown")
	UNKNOWN,

	@ApiField("vip_early_credits")
	VIP_EARLY_CREDITS,

	@ApiField("vip_early_credits_waitlist")
	VIP_EARLY_CREDITS_WAITLIST,

	@ApiField("vip_early_waitlist")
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
				// Throws IllegalArgumentException for an unmatched name, since the UNKNOWN
				// constant is not used as a fallback here.
				return ClassBookingInfoCode.valueOf(parcel.readString())
			}

			override fun newArray(size: Int): Array<ClassBookingInfoCode?> {
				return arrayOfNulls(size)
			}
		}
	}
}

/*
 * Wraps the single session booking that a cancel response returns. Its parcel layout is exactly
 * that booking's own layout, with nothing added around it.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CancelSessionBookingResponse(
	@SerializedName("booking")
	val sessionBooking: SessionBooking
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * No null flag is written because sessionBooking is non-null; the creator reads SessionBooking
	 * straight away.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		sessionBooking.writeToParcel(out, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CancelSessionBookingResponse> = object : Parcelable.Creator<CancelSessionBookingResponse> {
			override fun createFromParcel(parcel: Parcel): CancelSessionBookingResponse {
				return CancelSessionBookingResponse(
					SessionBooking.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<CancelSessionBookingResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}

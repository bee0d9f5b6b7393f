/*
 * Bundles the server's reply to a session booking check, made of the location, the booking status,
 * the duration, the service type and the instructor. All five fields are non-null, so the parcel
 * is simply each one's own data written back to back, with no presence flags. Reading depends
 * entirely on following the same order.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Studio
import com.google.gson.annotations.SerializedName

data class CheckSessionBookingResponse(
	@SerializedName("location")
	val location: Studio,
	@SerializedName("service_booking_status")
	val bookingInfo: SessionBookingInfo,
	@SerializedName("service_duration")
	val duration: ServiceDuration,
	@SerializedName("service_type")
	val serviceType: ServiceType,
	@SerializedName("instructor")
	val instructor: InstructorsItem
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order of these writes is the parcel format, and createFromParcel must read in this same
	 * sequence.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		location.writeToParcel(out, flags)
		bookingInfo.writeToParcel(out, flags)
		duration.writeToParcel(out, flags)
		serviceType.writeToParcel(out, flags)
		instructor.writeToParcel(out, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CheckSessionBookingResponse> = object : Parcelable.Creator<CheckSessionBookingResponse> {
			// The arguments run in the same order as the writes; a missing or reordered write
			// makes each later creator read another type's bytes.
			override fun createFromParcel(parcel: Parcel): CheckSessionBookingResponse {
				return CheckSessionBookingResponse(
					Studio.CREATOR.createFromParcel(parcel),
					SessionBookingInfo.CREATOR.createFromParcel(parcel),
					ServiceDuration.CREATOR.createFromParcel(parcel),
					ServiceType.CREATOR.createFromParcel(parcel),
					InstructorsItem.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<CheckSessionBookingResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}

/*
 * Wraps the server's answer to a class booking request, which can carry a booking, its booking
 * status, the location and a room. Only location is non-null. Each of the three other fields is
 * parcelled behind an int flag, 0 for null and 1 for present, and createFromParcel reads them back
 * in the same order in which writeToParcel wrote them.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.Studio
import com.google.gson.annotations.SerializedName

data class BookingResponse(
	@SerializedName("booking")
	val booking: Booking?,
	@SerializedName("booking_status")
	val classBookingInfo: ClassBookingInfo?,
	@SerializedName("location")
	val location: Studio,
	@SerializedName("room")
	val room: Room?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (booking == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			booking.writeToParcel(out, flags)
		}
		if (classBookingInfo == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			classBookingInfo.writeToParcel(out, flags)
		}
		// Location is non-null, so it is written without a flag and read back without one; adding
		// a flag on only one side would shift every later read.
		location.writeToParcel(out, flags)
		if (room == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			room.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BookingResponse> = object : Parcelable.Creator<BookingResponse> {
			// Each readInt reads the flag for the field that follows it, so the order of these
			// arguments has to match writeToParcel.
			override fun createFromParcel(parcel: Parcel): BookingResponse {
				return BookingResponse(
					if (parcel.readInt() == 0) null else Booking.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else ClassBookingInfo.CREATOR.createFromParcel(parcel),
					Studio.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else Room.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<BookingResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}

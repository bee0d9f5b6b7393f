/*
 * The Gson-read booking state of one service slot, made Parcelable by hand. writeToParcel and
 * CREATOR must keep the same field order: status name, booking id, the can-book flag as an int,
 * error reasons as a string list, the start as a Serializable DateTime, then the duration's own
 * parcel data.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The user's booking state for one service slot (service_booking_status).
 */
data class SessionBookingInfo(
    @SerializedName("status") val status: SessionBookingStatus,
    @SerializedName("booking_id") val bookingId: String?,
    @SerializedName("can_book") val canBook: Boolean,
    @SerializedName("errors") val errors: List<Error>,
    @SerializedName("starts_at") val scheduleEntry: DateTime,
    @SerializedName("service_duration") val duration: ServiceDuration,
) : Parcelable {

    data class Error(@SerializedName("reason") val reason: String)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(bookingId)
        dest.writeInt(if (canBook) 1 else 0)
        // Errors are reduced to their reason strings here and rebuilt into Error objects on read.
        dest.writeStringList(errors.map { it.reason })
        dest.writeSerializable(scheduleEntry)
        // The duration goes last and is read back through ServiceDuration.CREATOR, so its write
        // and read must consume the same bytes.
        duration.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionBookingInfo> = object : Parcelable.Creator<SessionBookingInfo> {
            override fun createFromParcel(source: Parcel): SessionBookingInfo = SessionBookingInfo(
                SessionBookingStatus.valueOf(source.readString()!!),
                source.readString(),
                source.readInt() != 0,
                source.createStringArrayList().orEmpty().map { Error(it) },
                source.readSerializable() as DateTime,
                ServiceDuration.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<SessionBookingInfo?> = arrayOfNulls(size)
        }
    }
}

/*
 * One booked session, with its ids, status, service name, times, optional service type,
 * instructor, schedule entry and location. Gson fills it from JSON through the SerializedName
 * keys. writeToParcel writes every field in declaration order. Non-null DateTime values go through
 * Java serialization. Nested types write themselves inline, and the nullable serviceType gets a
 * presence flag before it. SessionBookingCreator must read in that same order, because a Parcel
 * holds no field names and any change in order shifts every value after it.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable

import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Studio

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class SessionBooking(
    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val bookingStatus: BookingStatus,

    @SerializedName("clubready_id")
    val clubreadyId: String,

    @SerializedName("service_name")
    val serviceName: String,

    @SerializedName("location_id")
    val locationId: String,

    @SerializedName("clubready_service_id")
    val clubreadyServiceId: String,

    @SerializedName("clubready_session_size_id")
    val durationId: String,

    @SerializedName("booked_at")
    val bookedAt: DateTime,

    @SerializedName("duration_minutes")
    val durationMinutes: Int,

    @SerializedName("ends_at")
    val endsAt: DateTime,

    @SerializedName("starts_at")
    val startsAt: DateTime,

    @SerializedName("free_cancel_until")
    val freeCancelUntil: DateTime?,

    @SerializedName("service_type")
    val serviceType: ServiceType?,

    @SerializedName("instructor")
    val instructor: InstructorsItem,

    @SerializedName("check_in_from")
    val checkInFrom: DateTime?,

    @SerializedName("check_in_until")
    val checkInUntil: DateTime?,

    @SerializedName("schedule_entry")
    val scheduleEntry: ScheduleEntry,

    @SerializedName("location")
    val location: Studio
) : Parcelable {

    /**
     * Read-only alias for bookingStatus.
     */
    val status: BookingStatus get() = bookingStatus

    // instructor, duration and start time joined into one key
    fun getSessionKey() = "${instructor.clubreadyId}-${durationId}-${startsAt.millis}"

    /**
     * Pairs the clubready_session_size_id with the booking's minute count.
     */
    fun toServiceDuration() = ServiceDuration(durationId, durationMinutes)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        bookingStatus.writeToParcel(parcel, flags)
        parcel.writeString(clubreadyId)
        parcel.writeString(serviceName)
        parcel.writeString(locationId)
        parcel.writeString(clubreadyServiceId)
        parcel.writeString(durationId)
        // DateTime goes through writeSerializable, so the reader must use readSerializable and a
        // cast.
        parcel.writeSerializable(bookedAt)
        parcel.writeInt(durationMinutes)
        parcel.writeSerializable(endsAt)
        parcel.writeSerializable(startsAt)
        // writeSerializable accepts null and readSerializable then returns null, which is why the
        // reader casts to DateTime? here. The same holds for checkInFrom and checkInUntil.
        parcel.writeSerializable(freeCancelUntil)
        // serviceType is nullable, so a flag comes first: 0 for absent, or 1 followed by the
        // ServiceType fields.
        if (serviceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceType.writeToParcel(parcel, flags)
        }
        instructor.writeToParcel(parcel, flags)
        parcel.writeSerializable(checkInFrom)
        parcel.writeSerializable(checkInUntil)
        scheduleEntry.writeToParcel(parcel, flags)
        location.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class SessionBookingCreator : Parcelable.Creator<SessionBooking> {
        /**
         * Each readString()!! throws if a null was read, so every non-null String field must have
         * been written non-null.
         */
        override fun createFromParcel(parcel: Parcel) = SessionBooking(
            parcel.readString()!!,
            parcel.readString()!!,
            BookingStatus.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as DateTime,
            parcel.readInt(),
            parcel.readSerializable() as DateTime,
            parcel.readSerializable() as DateTime,
            parcel.readSerializable() as DateTime?,
            if (parcel.readInt() == 0) null else ServiceType.CREATOR.createFromParcel(parcel),
            InstructorsItem.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as DateTime?,
            parcel.readSerializable() as DateTime?,
            ScheduleEntry.CREATOR.createFromParcel(parcel),
            Studio.CREATOR.createFromParcel(parcel)
        )

        /**
         * Returns an array of nulls that Android fills when it unparcels arrays of bookings.
         */
        override fun newArray(size: Int) = arrayOfNulls<SessionBooking>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionBooking> = SessionBookingCreator()
    }

}

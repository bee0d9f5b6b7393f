package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable

import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Studio

import n9.c_2

import org.joda.time.DateTime

data class SessionBooking(
    @c_2("id")
    val id: String,

    @c_2("type")
    val type: String,

    @c_2("status")
    val bookingStatus: BookingStatus,

    @c_2("clubready_id")
    val clubreadyId: String,

    @c_2("service_name")
    val serviceName: String,

    @c_2("location_id")
    val locationId: String,

    @c_2("clubready_service_id")
    val clubreadyServiceId: String,

    @c_2("clubready_session_size_id")
    val durationId: String,

    @c_2("booked_at")
    val bookedAt: DateTime,

    @c_2("duration_minutes")
    val durationMinutes: Int,

    @c_2("ends_at")
    val endsAt: DateTime,

    @c_2("starts_at")
    val startsAt: DateTime,

    @c_2("free_cancel_until")
    val freeCancelUntil: DateTime?,

    @c_2("service_type")
    val serviceType: ServiceType?,

    @c_2("instructor")
    val instructor: InstructorsItem,

    @c_2("check_in_from")
    val checkInFrom: DateTime?,

    @c_2("check_in_until")
    val checkInUntil: DateTime?,

    @c_2("schedule_entry")
    val scheduleEntry: ScheduleEntry,

    @c_2("location")
    val location: Studio
) : Parcelable {

    // instructor, duration and start time joined into one key
    fun getSessionKey() = "${instructor.clubreadyId}-${durationId}-${startsAt.e()}"

    /**
     * Builds a ServiceDuration from the booking's own duration id and minutes.
     */
    fun toServiceDuration() = ServiceDuration(durationId, durationMinutes)

    /**
     * The order here must match the constructor arguments read in SessionBookingCreator; both
     * sides depend on position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        bookingStatus.writeToParcel(parcel, flags)
        parcel.writeString(clubreadyId)
        parcel.writeString(serviceName)
        parcel.writeString(locationId)
        parcel.writeString(clubreadyServiceId)
        parcel.writeString(durationId)
        // DateTime values go through Java serialization, and the creator casts them back; a null
        // here reads back as null.
        parcel.writeSerializable(bookedAt)
        parcel.writeInt(durationMinutes)
        parcel.writeSerializable(endsAt)
        parcel.writeSerializable(startsAt)
        parcel.writeSerializable(freeCancelUntil)
        // serviceType is guarded by an int flag because ServiceType cannot write a null itself; 0
        // means absent, 1 means a ServiceType follows.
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
         * The readString()!! calls throw if a non-null field was written as null. A non-null
         * DateTime cast also fails on a null read.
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

        override fun newArray(size: Int) = arrayOfNulls<SessionBooking>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionBooking> = SessionBookingCreator()
    }

}

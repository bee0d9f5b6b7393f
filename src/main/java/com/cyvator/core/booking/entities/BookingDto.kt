/*
 * Represents a booked session as one of two Parcelable variants, private or group, which share a
 * common field set and two helpers that show the start in the studio's own time zone. Each variant
 * writes its fields to a Parcel in a fixed order, and its nested creator reads them back in that
 * same order, so the write and read lists must change together. The status enum travels as its
 * name, DateTime values travel as Serializable, nested models travel as Parcelables, and booleans
 * travel as ints.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.InstructorsItem
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.api.entities.response.ServiceDuration
import com.cyvator.core.formatTimeRange
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import app.booking.model.SessionStatus

sealed class BookingDto : Parcelable {
    abstract val bookingId: String
    abstract val title: String?
    abstract val status: SessionStatus
    abstract val startsAt: DateTime
    abstract val endsAt: DateTime
    abstract val location: Studio
    abstract val freeCancelUntil: DateTime?
    abstract val instructor: InstructorsItem?
    abstract val clubreadyId: String
    abstract val scheduleId: String
    abstract val durationId: String?
    abstract val classCategoryId: String?
    abstract val classCategoryName: String?
    abstract val scheduleEntry: ScheduleEntry

    /**
     * Converts the start instant into the studio's zone before taking the date. For example, 03:00
     * UTC at a studio five hours behind UTC gives the previous calendar day. DateTimeZone.forID
     * throws IllegalArgumentException for an ID it does not recognise.
     */
    fun getStartDate(): LocalDate {
        return startsAt.withZone(DateTimeZone.forID(location.timezone)).toLocalDate()
    }

    /**
     * Uses the same studio zone as getStartDate, so the date and the clock times shown for one
     * booking agree.
     */
    fun getFormattedTimeRange(): String {
        val zone = DateTimeZone.forID(location.timezone)
        return formatTimeRange(zone, startsAt, endsAt)
    }

    /**
     * Has a non-null title, unlike GroupBooking. Adds the check-in window, an integer duration and
     * a ServiceDuration to the shared fields.
     */
    data class PrivateBooking(
        override val bookingId: String,
        override val title: String,
        override val status: SessionStatus,
        override val startsAt: DateTime,
        override val endsAt: DateTime,
        override val location: Studio,
        val checkInFrom: DateTime?,
        val checkInUntil: DateTime?,
        override val freeCancelUntil: DateTime?,
        override val instructor: InstructorsItem?,
        override val clubreadyId: String,
        override val scheduleId: String,
        override val durationId: String?,
        override val classCategoryId: String?,
        override val classCategoryName: String?,
        override val scheduleEntry: ScheduleEntry,
        val duration: Int,
        val serviceDuration: ServiceDuration
    ) : BookingDto() {

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<PrivateBooking> = PrivateBookingCreator()
        }

        /**
         * Returns 0 because none of the written values needs special handling such as a file
         * descriptor.
         */
        override fun describeContents() = 0

        /**
         * Every write must line up one-to-one with a read in PrivateBookingCreator. Inserting,
         * removing or reordering a line on only one side shifts every later value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bookingId)
            out.writeString(title)
            // The status is written by name and restored with valueOf, so renaming a SessionStatus
            // constant makes parcels written under the old name throw on read.
            out.writeString(status.name)
            out.writeSerializable(startsAt)
            out.writeSerializable(endsAt)
            // writeParcelable also records the class name, which is why every matching
            // readParcelable is given a class loader.
            out.writeParcelable(location, flags)
            // writeSerializable accepts null, so the nullable check-in and cancel times come back
            // as null and the nullable casts in the creator succeed.
            out.writeSerializable(checkInFrom)
            out.writeSerializable(checkInUntil)
            out.writeSerializable(freeCancelUntil)
            out.writeParcelable(instructor, flags)
            out.writeString(clubreadyId)
            out.writeString(scheduleId)
            out.writeString(durationId)
            out.writeString(classCategoryId)
            out.writeString(classCategoryName)
            out.writeParcelable(scheduleEntry, flags)
            // The primitive duration is written in this slot, after scheduleEntry and before
            // serviceDuration, matching the read side.
            out.writeInt(duration)
            out.writeParcelable(serviceDuration, flags)
        }

        class PrivateBookingCreator : Parcelable.Creator<PrivateBooking> {

            /**
             * Builds the booking with named arguments, but the values are still taken from the
             * parcel in source order, which matches writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = PrivateBooking(
                bookingId = parcel.readString(),
                title = parcel.readString(),
                status = SessionStatus.valueOf(parcel.readString()),
                startsAt = parcel.readSerializable() as DateTime,
                endsAt = parcel.readSerializable() as DateTime,
                location = parcel.readParcelable(PrivateBooking::class.java.classLoader),
                checkInFrom = parcel.readSerializable() as DateTime?,
                checkInUntil = parcel.readSerializable() as DateTime?,
                freeCancelUntil = parcel.readSerializable() as DateTime?,
                instructor = parcel.readParcelable(PrivateBooking::class.java.classLoader),
                clubreadyId = parcel.readString(),
                scheduleId = parcel.readString(),
                durationId = parcel.readString(),
                classCategoryId = parcel.readString(),
                classCategoryName = parcel.readString(),
                scheduleEntry = parcel.readParcelable(PrivateBooking::class.java.classLoader),
                duration = parcel.readInt(),
                serviceDuration = parcel.readParcelable(PrivateBooking::class.java.classLoader)
            )

            /**
             * Gives the framework a typed array with every slot null, to be filled by
             * createFromParcel.
             */
            override fun newArray(size: Int) = arrayOfNulls<PrivateBooking>(size)
        }
    }

    /**
     * Allows a null title and adds seat and class type IDs and two flags, but has no duration
     * fields.
     */
    data class GroupBooking(
        override val bookingId: String,
        override val title: String?,
        override val status: SessionStatus,
        override val startsAt: DateTime,
        override val endsAt: DateTime,
        override val location: Studio,
        val checkInFrom: DateTime?,
        val checkInUntil: DateTime?,
        override val freeCancelUntil: DateTime?,
        override val instructor: InstructorsItem?,
        override val clubreadyId: String,
        override val scheduleId: String,
        override val durationId: String?,
        override val classCategoryId: String?,
        override val classCategoryName: String?,
        override val scheduleEntry: ScheduleEntry,
        val seatId: String?,
        val classTypeId: String?,
        val hasWaitlist: Boolean,
        val isSpotType: Boolean
    ) : BookingDto() {

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<GroupBooking> = GroupBookingCreator()
        }

        override fun describeContents() = 0

        /**
         * Follows the same order as PrivateBooking up to scheduleEntry, then writes the group-only
         * fields. Any change must be mirrored in GroupBookingCreator.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bookingId)
            out.writeString(title)
            out.writeString(status.name)
            out.writeSerializable(startsAt)
            out.writeSerializable(endsAt)
            out.writeParcelable(location, flags)
            out.writeSerializable(checkInFrom)
            out.writeSerializable(checkInUntil)
            out.writeSerializable(freeCancelUntil)
            out.writeParcelable(instructor, flags)
            out.writeString(clubreadyId)
            out.writeString(scheduleId)
            out.writeString(durationId)
            out.writeString(classCategoryId)
            out.writeString(classCategoryName)
            out.writeParcelable(scheduleEntry, flags)
            out.writeString(seatId)
            out.writeString(classTypeId)
            // Parcel is given an int here: true is written as 1 and false as 0.
            out.writeInt(if (hasWaitlist) 1 else 0)
            out.writeInt(if (isSpotType) 1 else 0)
        }

        /**
         * Reads the values in exactly the order GroupBooking.writeToParcel writes them, using
         * GroupBooking's class loader for the nested Parcelables.
         */
        class GroupBookingCreator : Parcelable.Creator<GroupBooking> {

            /**
             * The two flags are read back as readInt() != 0, so any non-zero int becomes true.
             */
            override fun createFromParcel(parcel: Parcel) = GroupBooking(
                bookingId = parcel.readString(),
                title = parcel.readString(),
                status = SessionStatus.valueOf(parcel.readString()),
                startsAt = parcel.readSerializable() as DateTime,
                endsAt = parcel.readSerializable() as DateTime,
                location = parcel.readParcelable(GroupBooking::class.java.classLoader),
                checkInFrom = parcel.readSerializable() as DateTime?,
                checkInUntil = parcel.readSerializable() as DateTime?,
                freeCancelUntil = parcel.readSerializable() as DateTime?,
                instructor = parcel.readParcelable(GroupBooking::class.java.classLoader),
                clubreadyId = parcel.readString(),
                scheduleId = parcel.readString(),
                durationId = parcel.readString(),
                classCategoryId = parcel.readString(),
                classCategoryName = parcel.readString(),
                scheduleEntry = parcel.readParcelable(GroupBooking::class.java.classLoader),
                seatId = parcel.readString(),
                classTypeId = parcel.readString(),
                hasWaitlist = parcel.readInt() != 0,
                isSpotType = parcel.readInt() != 0
            )

            /**
             * Gives the framework a typed array with every slot null, to be filled by
             * createFromParcel.
             */
            override fun newArray(size: Int) = arrayOfNulls<GroupBooking>(size)
        }
    }
}

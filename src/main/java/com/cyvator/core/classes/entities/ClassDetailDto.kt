/*
 * Parcels a scheduled class between the class screens and derives what they display from it.
 * durationMinutes truncates to whole minutes, so a class of 45 minutes 59 seconds gives 45.
 * startTimeLabel converts the start into the studio's zone by its id before formatting on a
 * twelve-hour clock; Joda's forID throws IllegalArgumentException for an id it does not know.
 * waitlistInfo hands the start and waitlistUntil to ScheduleEntryInfo for the waitlist check.
 */
package com.cyvator.core.classes.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleEntryInfo
import com.cyvator.core.studio.StudioDto
import format.time.TimeFormats
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

/**
 * A scheduled class as the class screens show it: what, when, where, who, and how full.
 * classId is the schedule entry id; id and name are the class category's, which filters and
 * favourites go by.
 */
data class ClassDetailDto(
    val id: String?,
    val classId: String,
    val name: String?,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val categoryId: String?,
    val categoryName: String?,
    val classTypeId: String?,
    val classTypeName: String?,
    val timeSlot: TimeSlot,
    val studio: StudioDto,
    val instructor: InstructorDto?,
    val capacity: Int,
    val remainingSpots: Int,
    val isFull: Boolean,
    val hasWaitlist: Boolean,
    val waitlistUntil: DateTime?,
) : Parcelable {

    /** The class category, as the description card shows it. */
    data class ClassType(val id: String?, val name: String?)

    /** Start and end of the class. */
    data class TimeSlot(val start: DateTime, val end: DateTime) {
        val startTime: DateTime
            get() = start
    }

    /**
     * Built from the category fields, not from classTypeId or classTypeName.
     */
    val classType: ClassType
        get() = ClassType(categoryId, categoryName)

    /**
     * startTime and endTime read through to timeSlot.
     */
    val startTime: DateTime
        get() = timeSlot.start

    val endTime: DateTime
        get() = timeSlot.end

    /** Whole minutes between start and end. */
    val durationMinutes: Int
        get() = Duration(timeSlot.start, timeSlot.end).standardMinutes.toInt()

    /** Start time in the studio's own time zone. */
    val startTimeLabel: String
        get() = TimeFormats.twelveHourFormat.print(timeSlot.start.withZone(DateTimeZone.forID(studio.timezone)))

    /**
     * lazyOf wraps a value already built, and the getter runs on every read, so each access
     * creates a new ScheduleEntryInfo; nothing is deferred or cached.
     */
    val waitlistInfo: Lazy<ScheduleEntryInfo>
        get() = lazyOf(ScheduleEntryInfo(timeSlot.start, waitlistUntil))

    override fun describeContents(): Int = 0

    /**
     * Nineteen fields in a fixed order that createFromParcel mirrors one for one; a new field must
     * go in at the same place on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(classId)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        dest.writeString(classTypeId)
        dest.writeString(classTypeName)
        // Joda DateTime is Serializable, so start and end go through Java serialization and are
        // cast back on read.
        dest.writeSerializable(timeSlot.start)
        dest.writeSerializable(timeSlot.end)
        studio.writeToParcel(dest, flags)
        dest.writeParcelable(instructor, flags)
        dest.writeInt(capacity)
        dest.writeInt(remainingSpots)
        // Both flags travel as 1 or 0; reading treats any non-zero int as true.
        dest.writeInt(if (isFull) 1 else 0)
        dest.writeInt(if (hasWaitlist) 1 else 0)
        // waitlistUntil may be null; the read side casts to DateTime? to allow it.
        dest.writeSerializable(waitlistUntil)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDetailDto> = object : Parcelable.Creator<ClassDetailDto> {
            // classId and title are unwrapped with !!, matching their non-null fields; the other
            // strings may come back null.
            override fun createFromParcel(source: Parcel): ClassDetailDto = ClassDetailDto(
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                TimeSlot(source.readSerializable() as DateTime, source.readSerializable() as DateTime),
                StudioDto.CREATOR.createFromParcel(source),
                source.readParcelable(InstructorDto::class.java.classLoader),
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readSerializable() as DateTime?
            )

            override fun newArray(size: Int): Array<ClassDetailDto?> = arrayOfNulls(size)
        }
    }
}

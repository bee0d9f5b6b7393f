/*
 * Models the three kinds of schedule filter (class, instructor and time of day) as a sealed
 * hierarchy, so callers can branch on them exhaustively. Each variant has an isSelected flag that
 * withSelected replaces by copying, but equals and hashCode ignore that flag. Each variant writes
 * its payload to a Parcel, followed by the flag as an int, and its CREATOR reads them back in that
 * same order.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import app.booking.model.SearchCategory
import com.cyvator.core.classes.entities.ClassDetailDto
import format.time.TimeFormats
import org.joda.time.LocalTime

/**
 * DTO to represent a schedule filter by class, instructor or time of day.
 */
sealed class FilterDto : Parcelable {
    abstract val id: String

    abstract val name: String

    abstract val isSelected: Boolean

    /**
     * Derived from the runtime subclass. Because the class is sealed, the when needs no else
     * branch, and adding a variant forces a new case here and in withSelected.
     */
    val type
        get() = when (this) {
            is Class -> SearchCategory.CLASS
            is Instructor -> SearchCategory.INSTRUCTOR
            is Time -> SearchCategory.TIME
        }

    /**
     * Returns a new instance of the same subclass with only the flag changed, and leaves the
     * receiver untouched.
     */
    fun withSelected(selected: Boolean) = when (this) {
        is Class -> copy(isSelected = selected)
        is Instructor -> copy(isSelected = selected)
        is Time -> copy(isSelected = selected)
    }

    data class Class(
        val classDetails: ClassDetailDto,
        override val isSelected: Boolean
    ) : FilterDto() {
        override val id: String get() = requireNotNull(classDetails.id)

        override val name: String get() = requireNotNull(classDetails.name)

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Identity is only the class detail's name plus id. The selection flag and other detail
         * fields do not count, so a selected copy equals its unselected original.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Class) {
                other.classDetails.name == classDetails.name &&
                        other.classDetails.id == classDetails.id
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            // Sums the two hashes, treating null as 0, so it stays consistent with equals, which
            // uses the same two fields.
            return (classDetails.name?.hashCode() ?: 0) +
                    (classDetails.id?.hashCode() ?: 0)
        }

        /**
         * The creator reads the detail first and then the flag, so these two writes must keep this
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            classDetails.writeToParcel(out, flags)
            out.writeInt(if (isSelected) 1 else 0)
        }

        class ClassCreator : Parcelable.Creator<Class> {
            override fun createFromParcel(parcel: Parcel) = Class(
                ClassDetailDto.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Class>(size)
        }

        companion object {
            @JvmField
            val CREATOR = ClassCreator()
        }
    }

    data class Instructor(
        val instructor: InstructorDto,
        override val isSelected: Boolean
    ) : FilterDto() {
        override val id: String get() = instructor.id ?: ""

        override val name: String get() = instructor.name

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Delegates to InstructorDto's data-class equality, so every instructor field counts but
         * isSelected does not.
         */
        override fun equals(other: Any?) = other is Instructor && other.instructor == instructor

        override fun hashCode() = instructor.hashCode()

        override fun writeToParcel(out: Parcel, flags: Int) {
            instructor.writeToParcel(out, flags)
            out.writeInt(if (isSelected) 1 else 0)
        }

        class InstructorCreator : Parcelable.Creator<Instructor> {
            override fun createFromParcel(parcel: Parcel) = Instructor(
                InstructorDto.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Instructor>(size)
        }

        companion object {
            @JvmField
            val CREATOR = InstructorCreator()
        }
    }

    /**
     * The id is the time-of-day label and also serves as the display name.
     */
    data class Time(override val id: String, override val isSelected: Boolean = false) : FilterDto() {

        override val name: String get() = id

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Whether [time] falls within the range of this time-of-day filter.
         */
        fun matchesTimeOfDay(time: String): Boolean {
            // A string that does not fit the twelve-hour formatter makes parse throw rather than
            // return false.
            val localTime = LocalTime.parse(time, TimeFormats.twelveHourFormat)
            // Bounds are inclusive. A parsed 18:30 is Evening and 12:00 is Afternoon, while times
            // after 22:00 or before 05:00 match no label, and neither does any unknown id.
            return when (id) {
                "Morning" -> LocalTime(5, 0) <= localTime && LocalTime(11, 59, 59) >= localTime
                "Afternoon" -> LocalTime(12, 0) <= localTime && LocalTime(16, 59, 59) >= localTime
                "Evening" -> LocalTime(17, 0) <= localTime && LocalTime(22, 0) >= localTime
                else -> false
            }
        }

        override fun equals(other: Any?) = other is Time && other.id == id

        override fun hashCode() = id.hashCode()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(if (isSelected) 1 else 0)
        }

        class TimeCreator : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel) = Time(
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Time>(size)
        }

        companion object {
            @JvmField
            val CREATOR = TimeCreator()
        }
    }
}

/*
 * Wraps either a schedule entry or a member booking behind one set of read-only properties, so
 * list code can read id, status, studio, booking id and instructor without knowing which it holds.
 * Every property is computed from the wrapped object on each read, and nothing is cached.
 * withStatus never changes a row: it builds a new one through data-class copies. The two
 * toClassData extensions pick the subtype.
 */
package datepicker

import app.booking.model.SessionStatus
import app.booking.model.toInstructorDto
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.studio.StudioDto
import org.joda.time.DateTime
import org.joda.time.Minutes
import studio.toStudioDto

/**
 * A row of a class list: a class on the schedule (GroupClass) or one of the user's bookings
 * (BookedClass). Lists mix both, so the shared fields sit on the base.
 */
sealed class ClassData {
    /** What favourites and list updates match on: the class category, or the booked entry. */
    abstract val id: String?
    abstract val classId: String?
    abstract val status: SessionStatus
    /**
     * Booked rows convert the booking's location on every read, so each access builds a new
     * StudioDto.
     */
    abstract val studio: StudioDto
    /**
     * May be null for a schedule row, while a BookedClass always returns the booking's id.
     */
    abstract val bookingId: String?
    abstract val instructor: InstructorDto?

    data class GroupClass(val scheduleItem: ScheduleItem) : ClassData() {
        override val id: String?
            get() = scheduleItem.classDetails.id
        override val classId: String
            get() = scheduleItem.classDetails.classId
        override val status: SessionStatus
            get() = scheduleItem.status
        override val studio: StudioDto
            get() = scheduleItem.studio
        override val bookingId: String?
            get() = scheduleItem.bookingId
        override val instructor: InstructorDto?
            get() = scheduleItem.classDetails.instructor
        // The same object as scheduleItem, under a second name.
        val classItem: ScheduleItem
            get() = scheduleItem
    }

    /**
     * Schedule rows read through to the wrapped item; this subtype narrows id, classId and
     * bookingId to non-null.
     */
    data class BookedClass(val booking: BookingDto) : ClassData() {
        override val id: String
            get() = booking.clubreadyId
        override val classId: String
            get() = booking.scheduleId
        override val status: SessionStatus
            get() = booking.status
        override val studio: StudioDto
            get() = booking.location.toStudioDto()
        override val bookingId: String
            get() = booking.bookingId
        /**
         * The location is passed to the conversion together with the instructor; a booking without
         * an instructor gives null.
         */
        override val instructor: InstructorDto?
            get() = booking.instructor?.toInstructorDto(booking.location)
        val title: String?
            get() = booking.title
        val startTime: DateTime
            get() = booking.startsAt
        /** Length in minutes; a 1:1 session carries its own, a class is measured. */
        val duration: Int
            get() = (booking as? BookingDto.PrivateBooking)?.duration
                ?: Minutes.minutesBetween(booking.startsAt, booking.endsAt).minutes
    }
}

/** The name the list adapters use for the same rows. */
typealias ClassAdapterItemWrapper = ClassData

/** The same row with another booking status. */
fun ClassData.withStatus(status: SessionStatus): ClassData = when (this) {
    is ClassData.GroupClass -> copy(scheduleItem = scheduleItem.copy(status = status))
    is ClassData.BookedClass -> copy(
        booking = when (booking) {
            is BookingDto.PrivateBooking -> booking.copy(status = status)
            is BookingDto.GroupBooking -> booking.copy(status = status)
        }
    )
}

/**
 * Wraps the item without copying it, so the row reads through to this item on every property
 * access.
 */
fun ScheduleItem.toClassData(): ClassData = ClassData.GroupClass(this)

/**
 * Wraps the booking without copying it; the booking's fields decide id, status and the rest.
 */
fun BookingDto.toClassData(): ClassData = ClassData.BookedClass(this)

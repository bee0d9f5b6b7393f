/*
 * Turns a booked class row or a booked 1:1 session into the BookingEditOptionsDto that the booking
 * options sheet acts on. Each branch fills in the booking id, the studio id, an optional service
 * id and a CalendarEventDetails. The calendar details hold the title, the start and end as epoch
 * millis, the studio and the instructor, each taken from wherever that source keeps them. The
 * booking field is always left null.
 */
package bookingmappers

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.wrappers.BookingEditOptionsDto
import com.cyvator.core.booking.wrappers.CalendarEventDetails
import datepicker.ClassData
import studio.toStudioDto

/** Builds what the booking options sheet acts on from a booked class row or a booked 1:1 session. */
object BookingEditMapper {
    /**
     * The when has no else, so it must cover every ClassData kind to compile, and a new kind has
     * to be mapped here.
     */
    fun fromClassItem(item: ClassData): BookingEditOptionsDto = when (item) {
        is ClassData.GroupClass -> {
            // A group class row takes its title and times from the schedule item's class details,
            // not from a booking, and never has a service id.
            val details = item.scheduleItem.classDetails
            // A group class row may be unbooked, so a null bookingId makes requireNotNull throw
            // IllegalArgumentException instead of building options with no booking.
            BookingEditOptionsDto(
                bookingId = requireNotNull(item.bookingId) { "Only a booked class has edit options" },
                studioId = item.studio.id,
                serviceId = null,
                calendarEvent = CalendarEventDetails(
                    details.title,
                    details.timeSlot.start.millis,
                    details.timeSlot.end.millis,
                    item.studio,
                    item.instructor
                ),
                booking = null,
                classId = item.classId
            )
        }
        is ClassData.BookedClass -> BookingEditOptionsDto(
            bookingId = item.bookingId,
            studioId = item.studio.id,
            serviceId = (item.booking as? BookingDto.PrivateBooking)?.serviceDuration?.id,
            calendarEvent = CalendarEventDetails(
                item.title,
                item.booking.startsAt.millis,
                item.booking.endsAt.millis,
                item.studio,
                item.instructor
            ),
            booking = null,
            classId = item.classId
        )
    }

    /**
     * A session always has a service id. Its studio is a different type and is converted with
     * toStudioDto, and no classId is passed.
     */
    fun fromSession(session: SessionClassDto): BookingEditOptionsDto = BookingEditOptionsDto(
        bookingId = session.sessionBookingId,
        studioId = session.studio.id,
        serviceId = session.duration.id,
        calendarEvent = CalendarEventDetails(
            session.title,
            session.startsAt.millis,
            session.endsAt.millis,
            session.studio.toStudioDto(),
            session.instructor
        ),
        booking = null
    )
}

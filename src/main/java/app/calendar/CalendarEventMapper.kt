/*
 * Turns a booked class's schedule entry into the details of a calendar event.
 */
package app.calendar

import app.booking.model.toInstructorDto
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.wrappers.CalendarEventDetails
import studio.toStudioDto

/**
 * The device calendar entry for a booked class, built from its schedule entry.
 */
object CalendarEventMapper {

    /**
     * The title falls back from the entry's title to its class category name, then to its class
     * type name. A missing instructor stays null.
     */
    fun createEventDetails(entry: ScheduleEntry): CalendarEventDetails = CalendarEventDetails(
        title = entry.title ?: entry.classCategory?.name ?: entry.classTypeName,
        startTime = entry.startsAt.millis,
        endTime = entry.endsAt.millis,
        studio = entry.location.toStudioDto(),
        instructor = entry.instructor?.toInstructorDto(entry.location)
    )

    /** The entry to add to, or remove from, the calendar. */
    fun map(entry: ScheduleEntry): CalendarEventDetails = createEventDetails(entry)
}

/*
 * Builds BookingRequestParams from either a class row or a 1:1 session.
 */
package wrappers

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import datepicker.ClassData

/** Builds the booking confirmation request for a class row or a 1:1 session. */
object BookingRequestMapper {
    /**
     * A row without a classId fails with IllegalArgumentException instead of producing a request.
     */
    fun toBookingRequest(classData: ClassData): BookingRequestParams = BookingRequestParams(
        studioId = classData.studio.id,
        scheduleEntryId = requireNotNull(classData.classId) { "A class row to book carries its schedule entry" }
    )

    /**
     * Sessions also pass the service id from their duration, the instructor's clubready id as
     * staff, and their start time.
     */
    fun toBookingRequestFromClassDto(session: SessionClassDto): BookingRequestParams = BookingRequestParams(
        studioId = session.studio.id,
        scheduleEntryId = session.id,
        serviceId = session.duration.id,
        staffId = session.clubreadyInstructorId,
        startsAt = BookingRequestParams.StartTime(session.startsAt)
    )
}

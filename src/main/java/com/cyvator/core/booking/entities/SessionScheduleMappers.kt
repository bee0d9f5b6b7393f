package com.cyvator.core.booking.entities

import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.SessionScheduleEntry

/**
 * An open 1:1 service slot as a session card, named and placed by its service and studio; its id
 * is built like SessionBooking.getSessionKey, from the instructor, the duration and the start.
 */
fun SessionScheduleEntry.toSessionClassDto(
    className: String,
    location: Studio,
    instructor: InstructorDto
): SessionClassDto = SessionClassDto(
    id = "$instructorId-${duration.id}-${startsAt.millis}",
    title = className,
    startsAt = startsAt,
    endsAt = endsAt,
    clubreadyInstructorId = instructorId,
    instructorId = instructor.id,
    duration = duration,
    studio = location,
    instructor = instructor,
    status = SessionStatus.AVAILABLE,
    sessionBookingId = ""
)

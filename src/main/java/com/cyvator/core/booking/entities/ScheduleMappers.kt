/*
 * Builds the class detail, schedule row, filter and session card DTOs the screens show from
 * schedule entries, booked 1:1 sessions and booking-status check responses. A schedule row without
 * a booking gets an UNBOOKED status in which the waitlist counts as open only if the class has one
 * and its cutoff has not passed, and a waitlist position or size of zero or less becomes null. A
 * class title falls back to the category name, then the class type name, then an empty string.
 * Session card ids join the instructor's clubreadyId, the duration id and the start millis with
 * hyphens, whichever way the card was built.
 */
package com.cyvator.core.booking.entities

import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import app.booking.model.toInstructorDto
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.response.CheckSessionBookingResponse
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.api.entities.response.SessionBookingStatus
import com.cyvator.core.classes.entities.ClassDetailDto
import studio.toStudioDto

/**
 * The class as the class screens show it.
 */
fun ScheduleEntry.toClassDetailDto(): ClassDetailDto = ClassDetailDto(
    id = classCategory?.id,
    classId = id,
    name = classCategory?.name,
    title = title ?: classCategory?.name ?: classTypeName.orEmpty(),
    subtitle = subtitle,
    description = description,
    categoryId = classCategory?.id,
    categoryName = classCategory?.name,
    classTypeId = classTypeId,
    classTypeName = classTypeName,
    timeSlot = ClassDetailDto.TimeSlot(startsAt, endsAt),
    studio = location.toStudioDto(),
    instructor = instructor?.toInstructorDto(location),
    capacity = capacity,
    remainingSpots = freeSpots,
    isFull = isFull(),
    hasWaitlist = hasWaitlist,
    waitlistUntil = waitlistUntil
)

/**
 * A schedule row; the status is the booking's when the user has one, else whether the class can
 * still be booked or waitlisted.
 */
fun ScheduleEntry.toScheduleItem(booking: BookingDto.GroupBooking?): ScheduleItem = ScheduleItem(
    classDetails = toClassDetailDto(),
    status = booking?.status ?: BookingStatusMapper.toSessionStatus(
        BookingStatus.UNBOOKED,
        hasWaitlist && toScheduleEntryInfo(this).isWaitlistOpen(),
        isFull(),
        startsAt
    ),
    timings = "${getStartTimeLabel()} - ${getEndTimeLabel()}",
    isSpotType = booking?.isSpotType ?: (roomId != null),
    waitlistPosition = waitlistPosition.takeIf { it > 0 },
    waitlistSize = waitlistSize.takeIf { it > 0 },
    bookingId = booking?.bookingId
)

/**
 * Filter entries start unselected.
 */
fun ScheduleEntry.toClassFilter(): FilterDto.Class = FilterDto.Class(toClassDetailDto(), false)

fun InstructorDto.toInstructorFilter(): FilterDto.Instructor = FilterDto.Instructor(this, false)

/**
 * A booked 1:1 session as a session card; its id is built like SessionBooking.getSessionKey, from
 * the instructor, the duration and the start.
 */
fun BookingDto.PrivateBooking.toSessionClassDto(): SessionClassDto {
    // Throws IllegalArgumentException for a service booking without an instructor, since the card
    // needs the instructor's ids and details.
    val bookedInstructor = requireNotNull(instructor) { "A service booking has an instructor" }
    // A missing clubreadyId becomes empty, so the id begins with a hyphen: duration id d1 and
    // start millis 1000 give -d1-1000.
    val clubreadyInstructorId = bookedInstructor.clubreadyId.orEmpty()
    return SessionClassDto(
        id = "$clubreadyInstructorId-${serviceDuration.id}-${startsAt.millis}",
        title = title,
        startsAt = startsAt,
        endsAt = endsAt,
        clubreadyInstructorId = clubreadyInstructorId,
        instructorId = bookedInstructor.id,
        duration = serviceDuration,
        studio = location,
        instructor = bookedInstructor.toInstructorDto(location),
        status = status,
        sessionBookingId = bookingId
    )
}

fun sessionDtoFromBooking(booking: BookingDto.PrivateBooking): SessionClassDto = booking.toSessionClassDto()

/**
 * The service slot a booking-status check was made for, as a session card.
 */
fun sessionDtoFromResponse(response: CheckSessionBookingResponse): SessionClassDto {
    val info = response.bookingInfo
    val clubreadyInstructorId = response.instructor.clubreadyId.orEmpty()
    // Here scheduleEntry is the slot's start time; the end is derived from the duration, so a
    // 10:00 start with 45 minutes ends at 10:45.
    val startsAt = info.scheduleEntry
    return SessionClassDto(
        id = "$clubreadyInstructorId-${response.duration.id}-${startsAt.millis}",
        title = response.serviceType.name,
        startsAt = startsAt,
        endsAt = startsAt.plusMinutes(response.duration.durationMinutes),
        clubreadyInstructorId = clubreadyInstructorId,
        instructorId = response.instructor.id,
        duration = response.duration,
        studio = response.location,
        instructor = response.instructor.toInstructorDto(response.location),
        status = when (info.status) {
            // The when covers every SessionBookingStatus with no else.
            SessionBookingStatus.BOOKED -> SessionStatus.BOOKED
            // An unbooked slot the member may not book is shown as unavailable.
            SessionBookingStatus.UNBOOKED -> if (info.canBook) SessionStatus.AVAILABLE else SessionStatus.UNAVAILABLE
            // NEEDS_PACKAGE shows the same as a bookable slot.
            SessionBookingStatus.NEEDS_PACKAGE -> SessionStatus.AVAILABLE
        },
        sessionBookingId = info.bookingId.orEmpty()
    )
}

/** The session a check-in from a booking row is made for. */
object SessionMappers {
    /**
     * A class booking passed here fails the requireNotNull and throws IllegalArgumentException.
     */
    fun toCheckInData(booking: BookingDto): SessionClassDto =
        sessionDtoFromBooking(requireNotNull(booking as? BookingDto.PrivateBooking) { "Only a 1:1 session row checks in as a session" })
}

/*
 * Turns either an API response Booking or a BookingDto into the cache's UserBooking, storing the
 * reminder type's value with it. Both mappers build a BookingLocation and resolve the studio's
 * timezone ID through Joda's DateTimeZone.forID, which throws on an unrecognised ID.
 */
package app.cache.mapping

import app.notifications.core.ReminderType
import com.cyvator.api.entities.response.Booking
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.BookingStatusMapper
import com.cyvator.core.cache.BookingLocation
import com.cyvator.core.cache.UserBooking
import org.joda.time.DateTimeZone

/**
 * Status is worked out here, not copied. The open flag is waitlistUntil when set, otherwise
 * whether the class starts later than now. It is read from the current clock, so the same booking
 * can map differently as time passes.
 */
fun Booking.bookingToUserBooking(notificationType: ReminderType) = UserBooking(
    classTitle = classTitle,
    scheduleTitle = scheduleEntry.title,
    start = scheduleEntry.startsAt,
    end = scheduleEntry.endsAt,
    coachName = scheduleEntry.instructor?.name,
    location = BookingLocation(
        id = studio.id,
        name = studio.name,
        city = studio.city,
        address = studio.address,
        lat = studio.lat,
        lng = studio.lng,
        timezone = DateTimeZone.forID(studio.timezone)
    ),
    notificationType = notificationType.value,
    status = BookingStatusMapper.toSessionStatus(
        bookingStatus,
        scheduleEntry.waitlistUntil?.isAfterNow ?: scheduleEntry.startsAt.isAfterNow,
        scheduleEntry.isFull(),
        scheduleEntry.startsAt
    )
)

/**
 * Status is taken from the DTO as it stands, and classTitle is filled from bookingId.
 */
fun BookingDto.dtoToUserBooking(notificationType: ReminderType) = UserBooking(
    classTitle = bookingId,
    scheduleTitle = title,
    start = startsAt,
    end = endsAt,
    coachName = instructor?.name,
    location = BookingLocation(
        id = location.id,
        name = location.name,
        city = location.city,
        address = location.address,
        lat = location.lat,
        lng = location.lng,
        timezone = DateTimeZone.forID(location.timezone)
    ),
    notificationType = notificationType.value,
    status = status
)

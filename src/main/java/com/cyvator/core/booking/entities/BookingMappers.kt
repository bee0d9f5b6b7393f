/*
 * Turns server class and 1:1 service bookings into BookingDto values, each with a card status from
 * BookingStatusMapper, and from there into My Schedule rows or cached reminder rows. For a class,
 * booking counts as open until waitlistUntil when set, else until the start; a service session
 * counts as open until its start and is never full. Check-in needs the window to have begun and
 * not yet ended, at a studio that neither requires geolocation nor disables check-ins; a null
 * studio gives false.
 */
package com.cyvator.core.booking.entities

import app.booking.model.SessionStatus
import app.cache.mapping.dtoToUserBooking
import app.notifications.core.ReminderType
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.SessionBooking
import com.cyvator.core.cache.UserBooking
import org.joda.time.DateTime

/**
 * Turns a server booking status into the status a class card shows.
 */
object BookingStatusMapper {

    /**
     * isOpen: booking (or the waitlist) is still open for the class; isFull: no spots left.
     * A class that has already started can no longer be booked; checkInOpen: the booking's check-in window is open.
     */
    fun toSessionStatus(
        bookingStatus: BookingStatus,
        isOpen: Boolean,
        isFull: Boolean,
        startsAt: DateTime,
        checkInOpen: Boolean = false,
    ): SessionStatus = when (bookingStatus) {
        // Only BOOKED can become CHECK_IN; outside the window, or at a geolocation studio, the
        // card stays BOOKED even after the class starts.
        BookingStatus.BOOKED -> if (checkInOpen) SessionStatus.CHECK_IN else SessionStatus.BOOKED
        // A freed spot while booking is open lets a waitlisted member book outright: isOpen true
        // and isFull false give WAITLISTED_CAN_BOOK, anything else stays WAITLISTED.
        BookingStatus.WAITLISTED ->
            if (isOpen && !isFull) SessionStatus.WAITLISTED_CAN_BOOK else SessionStatus.WAITLISTED
        // A no-show shows the same finished card as an attended class.
        BookingStatus.COMPLETED,
        BookingStatus.NOSHOW -> SessionStatus.COMPLETED
        // Cancellations with and without refund look the same on the card.
        BookingStatus.CANCELLATION_REFUND,
        BookingStatus.CANCELLATION_NO_REFUND -> SessionStatus.USER_CANCELLED
        BookingStatus.CLUB_CANCELED -> SessionStatus.STUDIO_CANCELLED
        // Order matters: the start check comes first, so a full class that has already started
        // shows UNAVAILABLE rather than FULL or WAITLIST_AVAILABLE. Example: a future class with
        // isFull true and isOpen false gives FULL; with isOpen true it gives WAITLIST_AVAILABLE.
        BookingStatus.UNBOOKED -> when {
            !startsAt.isAfterNow -> SessionStatus.UNAVAILABLE
            isFull -> if (isOpen) SessionStatus.WAITLIST_AVAILABLE else SessionStatus.FULL
            else -> SessionStatus.AVAILABLE
        }
    }
}

/**
 * A class booking; a class booking has no id of its own, so the schedule entry id stands for it.
 */
fun Booking.toBookingDto(): BookingDto.GroupBooking = BookingDto.GroupBooking(
    bookingId = scheduleEntry.id,
    title = scheduleEntry.title,
    status = BookingStatusMapper.toSessionStatus(
        bookingStatus,
        scheduleEntry.waitlistUntil?.isAfterNow ?: scheduleEntry.startsAt.isAfterNow,
        scheduleEntry.isFull(),
        scheduleEntry.startsAt,
        isCheckInOpen(scheduleEntry.checkInFrom, scheduleEntry.checkInUntil, scheduleEntry.location)
    ),
    startsAt = scheduleEntry.startsAt,
    endsAt = scheduleEntry.endsAt,
    location = scheduleEntry.location,
    checkInFrom = scheduleEntry.checkInFrom,
    checkInUntil = scheduleEntry.checkInUntil,
    freeCancelUntil = scheduleEntry.freeCancelUntil,
    instructor = scheduleEntry.instructor,
    clubreadyId = scheduleEntry.clubreadyId,
    scheduleId = scheduleEntry.id,
    durationId = null,
    classCategoryId = scheduleEntry.classCategory?.id,
    classCategoryName = scheduleEntry.classCategory?.name,
    scheduleEntry = scheduleEntry,
    seatId = seatId,
    classTypeId = scheduleEntry.classTypeId,
    hasWaitlist = scheduleEntry.hasWaitlist,
    isSpotType = room != null
)

/**
 * A 1:1 service booking.
 */
fun SessionBooking.toSessionBookingDto(): BookingDto.PrivateBooking = BookingDto.PrivateBooking(
    bookingId = id,
    title = serviceName,
    status = BookingStatusMapper.toSessionStatus(bookingStatus, startsAt.isAfterNow, false, startsAt, isCheckInOpen(checkInFrom, checkInUntil, location)),
    startsAt = startsAt,
    endsAt = endsAt,
    location = location,
    checkInFrom = checkInFrom,
    checkInUntil = checkInUntil,
    freeCancelUntil = freeCancelUntil,
    instructor = instructor,
    clubreadyId = clubreadyId,
    scheduleId = scheduleEntry.id,
    durationId = durationId,
    classCategoryId = null,
    classCategoryName = null,
    scheduleEntry = scheduleEntry,
    duration = durationMinutes,
    serviceDuration = toServiceDuration()
)

/**
 * Widens the result to BookingDto for callers that handle both kinds of booking.
 */
fun SessionBooking.toBookingDto(): BookingDto = toSessionBookingDto()

fun Booking.bookingToDto(): BookingDto = toBookingDto()

fun SessionBooking.sessionBookingToDto(): BookingDto = toSessionBookingDto()

/**
 * The cached reminder row of a service booking for one reminder type.
 */
fun SessionBooking.toUserBooking(notificationType: ReminderType): UserBooking =
    toSessionBookingDto().dtoToUserBooking(notificationType)

/**
 * A booking as a row of the My Schedule list: a booked class is a class row (it opens the class
 * and checks in as a class), a booked 1:1 session a booking row.
 */
object BookingMappers {
    // A class booking becomes a class row built from its schedule entry with the booking passed
    // in, so the row takes the booking's status, spot type and id; a 1:1 booking is wrapped
    // unchanged. The when has no else, so every BookingDto subtype needs a branch here.
    fun toClassData(booking: BookingDto): datepicker.ClassData = when (booking) {
        is BookingDto.GroupBooking -> datepicker.ClassData.GroupClass(booking.scheduleEntry.toScheduleItem(booking))
        is BookingDto.PrivateBooking -> datepicker.ClassData.BookedClass(booking)
    }
}

/**
 * The check-in window is open and the member checks in from the app; where the studio checks members in at its door
 * (geolocation) the door's ENTER promotes the booking instead (ScheduleStatusTracker).
 */
private fun isCheckInOpen(from: DateTime?, until: DateTime?, studio: Studio?) = from?.isBeforeNow == true && until?.isAfterNow == true &&
    studio != null && !studio.requireGeolocation && !studio.disableCheckins

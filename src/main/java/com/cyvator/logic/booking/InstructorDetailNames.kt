/*
 * Translates the instructor detail view model's vocabulary into the current APIs. Each extension
 * property returns one member of its receiver on every read, and each function forwards its
 * arguments unchanged, so nothing here holds state or adds checks. The Command, BookingEventInfo,
 * BrandEventInfo and StudioEventInfo objects group such forwards under a shared name, with
 * overloads chosen by argument type.
 */
package com.cyvator.logic.booking

import analytics.bookedClassProperties
import analytics.classBookingStartedEvent
import analytics.classProperties
import analytics.sessionBookingStartedEvent
import analytics.sessionProperties
import app.booking.events.ClassListEvent
import app.booking.events.ClassType
import app.booking.model.SessionClassDto
import app.model2.fromInstructorDto
import app.model2.fromStudioDto
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.InstructorDetail
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.api.entities.response.SessionBooking
import com.cyvator.core.ErrorHandler
import com.cyvator.core.booking.InstructorDetailState
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import datepicker.ClassData
import wrappers.toClassBookingParams
import wrappers.toSessionBookingParams

// The names the instructor detail view model reads, on the current events, entities and services.

/** Navigation commands as the current navigation actions. */
internal object Command {
    /**
     * Builds a DisplayScreen action; data stays null unless the caller passes one.
     */
    fun Navigate(screenName: String, data: Any? = null) = NavigationAction.DisplayScreen(screenName, data)
    fun ShowError(message: String) = NavigationAction.DisplayError(message)
}

internal val ClassListEvent.BookClass.item: ClassData.GroupClass get() = groupClass

internal val ClassListEvent.BookSession.card: SessionClassDto get() = classDto

internal val ClassListEvent.CheckIn.item: ScheduleItem get() = scheduleItem

internal val ClassListEvent.CheckInSession.card: SessionClassDto get() = sessionClassDto

internal val ClassListEvent.OnClassItemClick.item: ClassData get() = classData

/**
 * canBook is exactly the event's fromSpotSelection flag.
 */
internal val ClassListEvent.OnClassItemClick.canBook: Boolean get() = fromSpotSelection

internal val InstructorDetailState.Content.dateRange get() = schedulePeriod

internal val InstructorDetailState.InstructorDetailData.location get() = studio

internal val InstructorDetailState.InstructorDetailData.isInstructorFavorite get() = isInstructorFavorited

internal val InstructorDetailState.InstructorDetailData.isStudioFavorite get() = isStudioFavorited

/** The instructor's upcoming classes. */
internal val InstructorDetail.classes: List<ScheduleEntry>? get() = scheduleEntries

internal val ScheduleEntry.date get() = getStartDate()

/**
 * date comes from getStartDate, while startTime is the raw startsAt value.
 */
internal val ScheduleEntry.startTime get() = startsAt

internal val ScheduleItem.classDetail: ClassDetailDto get() = classDetails

/** Class bookings are keyed by their schedule entry, 1:1 bookings by the booking. */
internal val BookingDto.id: String
    get() = when (this) {
        is BookingDto.GroupBooking -> scheduleId
        is BookingDto.PrivateBooking -> bookingId
    }

/** A check-in marks the booking of this key. */
internal val BookingDto.eventId: String get() = id

/**
 * Private bookings expose their date and times the same way schedule entries do, from
 * getStartDate, startsAt and endsAt.
 */
internal val BookingDto.PrivateBooking.date get() = getStartDate()

internal val BookingDto.PrivateBooking.startTime get() = startsAt

internal val BookingDto.PrivateBooking.endTime get() = endsAt

internal val Booking.classInfo: ScheduleEntry get() = scheduleEntry

/**
 * Session bookings use their own id as the check-in key.
 */
internal val SessionBooking.eventId: String get() = id

/**
 * appointmentId and time both come from the session: its sessionId and its preformatted start
 * time.
 */
internal val SessionClassDto.appointmentId: String get() = sessionId

internal val SessionClassDto.time: String get() = formattedStartTime

internal val ClassType.durationMinutes: Int get() = duration

internal fun FilterDto.Time.matches(time: String): Boolean = matchesTimeOfDay(time)

/**
 * The two toBookingConfirmationParams functions are chosen by receiver type: a group class maps
 * through toClassBookingParams and a session through toSessionBookingParams.
 */
internal fun ClassData.GroupClass.toBookingConfirmationParams() = toClassBookingParams()

internal fun SessionClassDto.toBookingConfirmationParams() = toSessionBookingParams()

/**
 * Check-in failures use getErrorMessage, while the two favorite failures below use
 * getRetryMessage.
 */
internal fun ErrorHandler.getCheckInErrorMessage(throwable: Throwable) = getErrorMessage(throwable)

internal fun ErrorHandler.getInstructorFavoriteErrorMessage(throwable: Throwable) = getRetryMessage(throwable)

internal fun ErrorHandler.getStudioFavoriteErrorMessage(throwable: Throwable) = getRetryMessage(throwable)

/** The analytics properties of the screen's classes and sessions. */
internal object BookingEventInfo {
    // The create overloads resolve by the static type of the first argument. Class details, a
    // session or a schedule entry each map to their own properties builder.
    fun create(classDetails: ClassDetailDto, screen: String) = classProperties(classDetails, screen)
    fun create(session: SessionClassDto, screen: String) = sessionProperties(session, screen)
    fun create(entry: ScheduleEntry, screen: String) = bookedClassProperties(entry, screen)
    // Tap events exist only for schedule items and sessions, each paired with the given
    // BookParams.
    fun createTapEvent(item: ScheduleItem, params: analytics.event.BookParams) = classBookingStartedEvent(item, params)
    fun createTapEvent(session: SessionClassDto, params: analytics.event.BookParams) = sessionBookingStartedEvent(session, params)
}

internal object BrandEventInfo {
    /**
     * Brand event data is built straight from the instructor DTO, and studio event data below from
     * the studio DTO.
     */
    fun create(instructor: InstructorDto) = fromInstructorDto(instructor)
}

internal object StudioEventInfo {
    fun create(studio: StudioDto) = fromStudioDto(studio)
}

internal val ScheduleEntry.classId: String get() = id

/**
 * In this package a session's startTime is the raw startsAt and time is the formatted start. The
 * schedule screen's names use startTime for the formatted value instead.
 */
internal val SessionClassDto.startTime get() = startsAt

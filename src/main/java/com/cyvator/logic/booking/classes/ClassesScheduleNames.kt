/*
 * Gives the class schedule view model its own names for screen events, the result channel, the
 * schedule, booking and auth services, preferences, analytics and the check-in status tracker.
 * Almost every entry is a one-line forward to a current member, read or called afresh each time
 * with its arguments passed through unchanged. bookingCutoff returns a constant instead, and
 * getBookings fixes its argument. Several names repeat ones in the instructor detail names with
 * the same bodies.
 */
package com.cyvator.logic.booking.classes

import app.booking.events.ClassType
import app.booking.events.ViewEvent
import app.booking.model.SessionClassDto
import app.factory.main.ResultChannel
import com.cyvator.logic.ResultEvent
import datepicker.ClassData
import io.reactivex.Observable
import io.reactivex.Single
import analytics.event.AnalyticsTracker
import app.booking.events.TransitionType
import app.brand.Brand
import app.preferences.PreferenceStore
import app.services.AuthService
import app.services.BookingRepository
import app.services.ScheduleRepository
import booking.schedule.ScheduleStatusTracker
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.InstructorsItem
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.studio.StudioDto
import org.joda.time.LocalDate

// The names the schedule view model reads the screen's events by.

val ViewEvent.TabSelected.classType: ClassType get() = tab

val ViewEvent.OnClassItemClick.item: ClassData get() = classData

/** A class opened from a spot pick goes on to the spot selection; details are fetched by id. */
val ViewEvent.OnClassItemClick.canBook: Boolean get() = fromSpotSelection

/**
 * Three events expose their session as sessionClass. BookSession's comes from classDto and the
 * other two from sessionClassDto.
 */
val ViewEvent.OnSessionItemClick.sessionClass: SessionClassDto get() = sessionClassDto

val ViewEvent.CheckInSession.sessionClass: SessionClassDto get() = sessionClassDto

val ViewEvent.BookSession.sessionClass: SessionClassDto get() = classDto

/**
 * Hands out the channel's results stream itself, typed by the ResultEvent alias.
 */
fun ResultChannel.observeEvents(): Observable<ResultEvent> = results

// The repository calls of the schedule view model, on the current repository API.

internal fun ScheduleRepository.currentBrand(): Brand = getStudioType()

/**
 * Favorites arrive in a Single as a list of ids.
 */
internal fun ScheduleRepository.getFavorites(): Single<List<String>> = getFavoriteIds()

/** Instructors without a public bio are still listed for brands other than CycleBar. */
internal fun ScheduleRepository.showAllInstructors(): Boolean = isNotCycle

/** No brand sets a booking cutoff: a class stays on the schedule until it starts. */
internal fun ScheduleRepository.bookingCutoff(): Int = 0

/**
 * Always passes null to getUserBookingDtos, so callers cannot supply that argument.
 */
internal fun BookingRepository.getBookings(): Single<List<BookingDto>> = getUserBookingDtos(null)

/** Check-ins go to the booking of the class's schedule entry. */
internal fun BookingRepository.checkIn(locationId: String, scheduleEntryId: String) =
    checkInToClass(locationId, scheduleEntryId)

/**
 * Sessions check in by location and session id, mirroring checkIn for class schedule entries.
 */
internal fun BookingRepository.checkInSession(locationId: String, sessionId: String) =
    checkInToSession(locationId, sessionId)

internal fun AuthService.studioIds(): List<String> = getStudioIds()

internal fun AuthService.studioTitle(): String = getLocationName()

internal fun AuthService.saveStudioTitle(title: String) = setPreferredLocale(title)

internal fun AuthService.currentStudio(): Studio = requireStudio()

/**
 * isGuest is true exactly when hasStoredStudio is.
 */
internal fun AuthService.isGuest(): Boolean = hasStoredStudio()

internal fun PreferenceStore.isReferralEnabled(): Boolean = isMobileReferralEnabled

internal fun AnalyticsTracker.trackScreen(screenName: String) = setScreen(screenName)

/**
 * Both the input and the result may be null; the list is passed straight to updateScheduleItems.
 */
internal fun ScheduleStatusTracker.withCheckInStatus(items: List<ScheduleItem>?): List<ScheduleItem>? =
    updateScheduleItems(items)

/**
 * Sessions arrive grouped by time-of-day filter; the whole map is passed on and the tracker's map
 * is returned.
 */
internal fun ScheduleStatusTracker.withSessionCheckInStatus(
    sessions: Map<FilterDto.Time, List<SessionClassDto>>
): Map<FilterDto.Time, List<SessionClassDto>> = updateSessions(sessions)

/**
 * Geofence transitions are keyed by string, stored through putStatuses and reset below through
 * clear.
 */
internal fun ScheduleStatusTracker.updateTriggeredGeofences(updates: Map<String, TransitionType>) = putStatuses(updates)

internal fun ScheduleStatusTracker.clearTriggeredGeofences() = clear()

// The fields of the schedule's entries under the names the view model reads.

internal val ScheduleEntry.localDate: LocalDate get() = getStartDate()

/**
 * startTime is a display label string, while localDate carries the calendar day.
 */
internal val ScheduleEntry.startTime: String get() = getStartTimeLabel()

/**
 * An instructor counts as visible when showBio is set.
 */
internal val InstructorsItem.isVisible: Boolean get() = showBio

internal val InstructorsItem.displayName: String get() = name

internal val InstructorDto.displayName: String get() = name

internal val InstructorDto.location: StudioDto get() = studio

/** A class or instructor filter matches by name. */
internal val FilterDto.value: String get() = name

/**
 * The same time-of-day check as in the instructor detail names.
 */
internal fun FilterDto.Time.matches(time: String): Boolean = matchesTimeOfDay(time)

internal val SessionClassDto.startTime: String get() = formattedStartTime

/** Class bookings are keyed by their schedule entry, 1:1 bookings by the booking. */
internal val BookingDto.id: String
    get() = when (this) {
        is BookingDto.GroupBooking -> scheduleId
        is BookingDto.PrivateBooking -> bookingId
    }

/**
 * date works for group and private bookings alike, through getStartDate.
 */
internal val BookingDto.date: LocalDate get() = getStartDate()

internal val Booking.classSchedule: ScheduleEntry get() = scheduleEntry

internal val ClassDetailDto.location: StudioDto get() = studio

/**
 * Class details expose classId under the name scheduleId.
 */
internal val ClassDetailDto.scheduleId: String get() = classId

/*
 * Picks which booking tap event to report for a class and builds the BookParams that the event
 * carries. The three status-based resolvers share one mapping: waitlist available gives
 * WaitlistTap, waitlisted gives RemoveWaitlistTapEvent, booked gives CancelTap, and any other
 * status gives BookTap. eventFromSlot makes the same choice from a FooterState instead. The
 * factories convert the source's studio, class and instructor through the app.model2 converters,
 * so a caller builds the params first and then passes them to the matching resolver.
 */
package analytics.event

import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import app.classscreen.FooterState
import app.model2.fromBookedClass
import app.model2.fromClassDetail
import app.model2.fromInstructorDto
import app.model2.fromInstructorsItem
import app.model2.fromScheduleEntry
import app.model2.fromSessionEntry
import app.model2.fromStudio
import app.model2.fromStudioDto
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.classes.entities.ClassDetailDto
import datepicker.ClassData.BookedClass

/** Resolves the booking-flow tap event from the schedule item's status. */
fun ScheduleItem.eventFromEntry(bookParams: BookParams): AnalyticsEvent {
    // This when matches the two below branch for branch. Any SessionStatus value not named here
    // falls to else and reports BookTap. For example, a BOOKED item yields CancelTap carrying the
    // same bookParams.
    return when (status) {
        SessionStatus.WAITLIST_AVAILABLE -> WaitlistTap(bookParams)
        SessionStatus.WAITLISTED -> RemoveWaitlistTapEvent(bookParams)
        SessionStatus.BOOKED -> CancelTap(bookParams)
        else -> BookTap(bookParams)
    }
}

/** Resolves the booking-flow tap event from the session's status. */
fun SessionClassDto.eventFromSchedule(bookParams: BookParams): AnalyticsEvent {
    // Same mapping as eventFromEntry, read from the session's status; for example, WAITLISTED
    // yields RemoveWaitlistTapEvent.
    return when (status) {
        SessionStatus.WAITLIST_AVAILABLE -> WaitlistTap(bookParams)
        SessionStatus.WAITLISTED -> RemoveWaitlistTapEvent(bookParams)
        SessionStatus.BOOKED -> CancelTap(bookParams)
        else -> BookTap(bookParams)
    }
}

/** Resolves the booking-flow tap event from the booked class's status. */
fun BookedClass.eventFromBooking(bookParams: BookParams): AnalyticsEvent {
    // Same mapping again for a booked class. Because else reports BookTap, any status outside the
    // three named ones is reported as a booking tap.
    return when (status) {
        SessionStatus.WAITLIST_AVAILABLE -> WaitlistTap(bookParams)
        SessionStatus.WAITLISTED -> RemoveWaitlistTapEvent(bookParams)
        SessionStatus.BOOKED -> CancelTap(bookParams)
        else -> BookTap(bookParams)
    }
}

/** Resolves the booking-flow tap event from the slot's [FooterState]. */
fun eventFromSlot(footerState: FooterState, bookEvent: BookParams): AnalyticsEvent {
    // Branches are tested top to bottom with is, so the first matching FooterState subtype decides
    // which event is sent. Any state not listed reports BookTap.
    return when (footerState) {
        is FooterState.FooterDone -> WaitlistTap(bookEvent)

        is FooterState.FooterIdle -> RemoveWaitlistTapEvent(bookEvent)

        is FooterState.FooterLoading -> CancelTap(bookEvent)

        else -> BookTap(bookEvent)
    }
}

// region BookParams factories

fun ClassDetailDto.bookParamsFromClass(referringScreen: String? = null) = BookParams(
    referringScreen = referringScreen,
    location = fromStudioDto(studio),
    classDetails = fromClassDetail(this),
    instructor = instructor?.let { fromInstructorDto(it) },
)

/**
 * source (the referring screen) has no default here, unlike the other factories, so callers must pass it.
 */
fun bookParamsFromEntry(scheduleEntry: ScheduleEntry, source: String?) = BookParams(
    referringScreen = source,
    location = fromStudio(scheduleEntry.location),
    classDetails = fromScheduleEntry(scheduleEntry),
    instructor = scheduleEntry.instructor?.let { fromInstructorsItem(it) },
)

/**
 * Here the instructor goes straight to fromInstructorDto without a null-safe let, and the studio
 * goes through fromStudio rather than fromStudioDto.
 */
fun SessionClassDto.bookParamsFromSchedule(referringScreen: String? = null) = BookParams(
    referringScreen = referringScreen,
    location = fromStudio(studio),
    classDetails = fromSessionEntry(this),
    instructor = fromInstructorDto(instructor),
)

/**
 * Mirrors bookParamsFromClass: the studio goes through fromStudioDto, and a null instructor stays
 * null through the let instead of being converted.
 */
fun BookedClass.bookParamsFromBooking(referringScreen: String? = null) = BookParams(
    referringScreen = referringScreen,
    location = fromStudioDto(studio),
    classDetails = fromBookedClass(this),
    instructor = instructor?.let { fromInstructorDto(it) },
)
// endregion

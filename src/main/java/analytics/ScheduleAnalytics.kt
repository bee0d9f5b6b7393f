/*
 * Thin wrappers that build the class schedule's booking-flow analytics properties and events. Each
 * one forwards to an extension in analytics.event. The params functions take the screen the user
 * came from. The event functions pair a row with params made by one of them, so the params are
 * built first and then passed in.
 */
package analytics

import analytics.event.AnalyticsEvent
import analytics.event.BookParams
import analytics.event.ViewInstructors
import analytics.event.bookParamsFromClass
import analytics.event.bookParamsFromEntry
import analytics.event.bookParamsFromSchedule
import analytics.event.eventFromEntry
import analytics.event.eventFromSchedule
import app.booking.model.SessionClassDto
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.classes.entities.ClassDetailDto

// The booking-flow event properties of the class schedule, in the forms its view model uses.

fun classProperties(classDetails: ClassDetailDto, referringScreen: String): BookParams =
    classDetails.bookParamsFromClass(referringScreen)

/**
 * The form for a 1:1 session row rather than a class detail.
 */
fun sessionProperties(session: SessionClassDto, referringScreen: String): BookParams =
    session.bookParamsFromSchedule(referringScreen)

/** A checked-in booking, described by its schedule entry. */
fun bookedClassProperties(scheduleEntry: ScheduleEntry, referringScreen: String): BookParams =
    bookParamsFromEntry(scheduleEntry, referringScreen)

/** Book, waitlist or cancel tap, whichever the class row's status leads to. */
fun classBookingStartedEvent(item: ScheduleItem, params: BookParams): AnalyticsEvent = item.eventFromEntry(params)

fun sessionBookingStartedEvent(session: SessionClassDto, params: BookParams): AnalyticsEvent =
    session.eventFromSchedule(params)

/** The instructors tab of the class schedule was opened. */
typealias InstructorsTabEvent = ViewInstructors

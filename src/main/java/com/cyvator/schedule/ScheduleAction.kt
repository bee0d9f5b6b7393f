package com.cyvator.schedule

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.entities.ScheduleItem
import datepicker.ClassData
import java.time.LocalDate
import java.time.YearMonth

/**
 * What the member does on the My Schedule screen.
 */
sealed class ScheduleAction {
    /** A booked row was tapped; view asks the class screen to open the spot selection. */
    data class ClassClick(val item: ClassData, val view: Boolean = false) : ScheduleAction()
    /** Pull to refresh. */
    object FavoritesRefresh : ScheduleAction()
    object AccountDetail : ScheduleAction()
    object Login : ScheduleAction()
    data class DaySelected(val date: LocalDate) : ScheduleAction()
    /** Check in to a booked 1:1 session. */
    data class BookingCheckIn(val session: SessionClassDto) : ScheduleAction()
    /** Check in to a booked class. */
    data class ClassCheckIn(val classItem: ScheduleItem) : ScheduleAction()
    /** The calendar shows another month. */
    data class SearchQuery(val month: YearMonth) : ScheduleAction()
    /** The empty or error state's button: book a class, or load again. */
    object DataChanged : ScheduleAction()
}

/*
 * Models the booking screen's inputs as one sealed hierarchy, so a `when` over ViewEvent can be
 * exhaustive. Singleton objects carry no data, and data classes carry their payload.
 */
package app.booking.events

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.entities.LatLng
import datepicker.ClassData
import org.joda.time.LocalDate

sealed class ViewEvent {
    /**
     * selectedDate may be null here, while ViewState2.selectedDate always has a value.
     */
    data class InitEvent(val startDate: LocalDate, val selectedDate: LocalDate?): ViewEvent()
    data class TabSelected(val tab: ClassType): ViewEvent()
    object OnLoginClick: ViewEvent()
    object OnPullRefresh: ViewEvent()
    object OnRefresh: ViewEvent()
    object OnFilterClick: ViewEvent()
    object ClearFilters: ViewEvent()
    object OnBackPressed: ViewEvent()
    /**
     * fromSpotSelection defaults to false, so callers that omit it create a plain item click.
     */
    data class OnClassItemClick(val classData: ClassData, val fromSpotSelection: Boolean = false): ViewEvent()
    data class OnSessionItemClick(val sessionClassDto: SessionClassDto): ViewEvent()
    data class OnInstructorItemClick(val instructor: InstructorDto): ViewEvent()
    data class BookClass(val groupClass: ClassData.GroupClass): ViewEvent()
    data class BookSession(val classDto: SessionClassDto): ViewEvent()
    data class LocationUpdate(val location: LatLng): ViewEvent()
    /**
     * Carries the week number alongside the date, matching ViewState2's separate selectedWeek
     * field.
     */
    data class DateSelected(val date: LocalDate, val week: Int): ViewEvent()
    data class CheckIn(val scheduleItem: ScheduleItem): ViewEvent()
    data class CheckInSession(val sessionClassDto: SessionClassDto): ViewEvent()
}

/*
 * Lists the inputs that a class-list screen's handler can receive. Because the hierarchy is
 * sealed, a when over ClassListEvent can be exhaustive without an else branch.
 */
package app.booking.events

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.entities.ScheduleItem
import datepicker.ClassData
import org.joda.time.LocalDate

sealed class ClassListEvent {
    /**
     * initialTab and initialDate are nullable, so a caller may start without a preselected tab or
     * date.
     */
    data class InitEvent(
        val instructorId: String,
        val studioId: String,
        val initialTab: ClassType?,
        val initialDate: String?
    ) : ClassListEvent()
    /**
     * RetryEvent, RefreshEvent, BackEvent and LoadMoreEvent carry no data, and each is one shared
     * instance.
     */
    object RetryEvent : ClassListEvent()
    object RefreshEvent : ClassListEvent()
    /**
     * fromSpotSelection defaults to false, so a plain click needs only classData.
     */
    data class OnClassItemClick(
        val classData: ClassData,
        val fromSpotSelection: Boolean = false
    ) : ClassListEvent()
    object BackEvent : ClassListEvent()
    data class OnStudioClick(val studioId: String?) : ClassListEvent()
    object LoadMoreEvent : ClassListEvent()
    data class TabSelected(val tab: ClassType) : ClassListEvent()
    data class DateSelected(val date: LocalDate): ClassListEvent()
    data class CheckIn(val scheduleItem: ScheduleItem) : ClassListEvent()
    data class CheckInSession(val sessionClassDto: SessionClassDto) : ClassListEvent()

    /**
     * BookClass accepts only the GroupClass subtype of ClassData, while BookSession takes a
     * SessionClassDto.
     */
    data class BookClass(val groupClass: ClassData.GroupClass) : ClassListEvent()
    data class BookSession(val classDto: SessionClassDto) : ClassListEvent()
}

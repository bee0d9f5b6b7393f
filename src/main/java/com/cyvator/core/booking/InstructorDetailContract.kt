/*
 * Groups the types for an instructor detail screen: an abstract view model base, the screen's view
 * states and the events the screen can send. The view model base starts from a loading content
 * state and declares no behaviour of its own. Content holds everything the screen renders.
 * InstructorDetailData bundles the fetched bookings, instructor, studio, favorite flags and
 * favorites into one value.
 */
package com.cyvator.core.booking

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.InstructorDetail as Instructor
import com.cyvator.core.FavoriteState
import com.cyvator.api.entities.response.Booking
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import app.booking.model.SessionClassDto
import datepicker.ClassData
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.booking.events.ClassListEvent
import org.joda.time.LocalDate

interface InstructorDetailContract {

    /**
     * Hands BaseViewModel an InstructorDetailState.Content with isLoading set to true as the
     * starting state, so the screen shows loading before any data arrives; the schedulers provider
     * is passed straight through.
     */
    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<InstructorDetailState, ClassListEvent>(InstructorDetailState.Content(
            isLoading = true
    ), schedulersProvider = schedulersProvider)

    sealed class ViewState {
        /**
         * Every field has a default, so a bare Content() is a valid empty screen; selectedDate
         * takes today's date when each instance is built, and sessionInstructors groups session
         * classes by FilterDto.Time.
         */
        data class Content(
                val isLoading: Boolean = false,
                val isLoadingSessions: Boolean = false,
                val schedulePeriod: Pair<LocalDate, LocalDate>? = null,
                val selectedDate: LocalDate = LocalDate.now(),
                val instructor: InstructorDto? = null,
                val schedule: List<ScheduleItem>? = null,
                val disallowBooking: Boolean = false,
                val instructorFavoriteState: FavoriteState = FavoriteState(),
                val studioFavoriteState: FavoriteState = FavoriteState(),
                val favorites: List<String> = emptyList(),
                val isLoggedIn: Boolean = false,
                val isBioShown: Boolean = false,
                val areTabsShown: Boolean = false,
                val selectedTab: ClassesScheduleContract.Tab = ClassesScheduleContract.Tab.CLASSES,
                val sessionInstructors: Map<FilterDto.Time, List<SessionClassDto>> = emptyMap()
        ) : ViewState()

        /**
         * Does not extend ViewState, so it is a bundle of loaded results rather than a state the
         * screen can show.
         */
        data class InstructorDetailData(
                val bookings: List<Booking>,
                val instructor: Instructor,
                val studio: Studio,
                val isInstructorFavorited: Boolean,
                val isStudioFavorited: Boolean,
                val favorites: List<String>,
                val unit: Unit
        )
        data class Error(val msg: String = "") : ViewState()
    }

    sealed class Event {
        /**
         * Carries both the instructor id and the studio id.
         */
        data class InitEvent(val instructorId: String, val studioId: String): Event()
        data class DateSelected(val date: LocalDate): Event()
        object Refresh: Event()
        object Retry: Event()
        data class CheckIn(val scheduleItem: ScheduleItem): Event()
        data class CheckInSession(val sessionClassDto: SessionClassDto): Event()
        data class BookClass(val groupClass: ClassData.GroupClass): Event()
        data class BookSession(val classDto: SessionClassDto): Event()
        /**
         * fromSpotSelection defaults to false, so callers only set it when the click comes from
         * spot selection.
         */
        data class OnClassItemClick(val classData: ClassData, val fromSpotSelection: Boolean = false): Event()
        object Dismiss: Event()
        /**
         * studioId is nullable, so this event can be sent without a studio id.
         */
        data class OnStudioClick(val studioId: String?): Event()
        object Back: Event()
        data class TabSelected(val tab: ClassesScheduleContract.Tab): Event()
    }
}

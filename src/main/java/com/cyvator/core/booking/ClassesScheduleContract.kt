/*
 * Defines the contract for a class schedule screen: an abstract view model base, an immutable
 * state record, the events the screen can send, and its tabs. The view model base is typed on
 * ClassesScheduleViewState and app.booking.events.ViewEvent and starts in a loading state.
 * ViewState defaults every field, and Tab pairs each tab with a session length.
 */
package com.cyvator.core.booking

import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import app.booking.model.SessionClassDto
import datepicker.ClassData
import com.cyvator.core.entities.LatLng
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.booking.events.ClassesScheduleViewState
import org.joda.time.LocalDate

interface ClassesScheduleContract {

    /**
     * Passes an initial state with isLoading set to true, so the screen shows loading before any
     * data arrives; subclasses only supply the schedulers provider.
     */
    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ClassesScheduleViewState, app.booking.events.ViewEvent>(
        ClassesScheduleViewState(isLoading = true),
        schedulersProvider
    )

    /**
     * Every field has a default, so ViewState() is a non-loading state dated to the current day
     * (LocalDate() reads the clock) on the CLASSES tab, with null classes and instructors.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val title: String? = null,
        val selectedDate: LocalDate = LocalDate(),
        val selectedWeek: Int = 0,
        val selectedFilters: Int = 0,
        val selectedTab: Tab = Tab.CLASSES,
        val errorMessage: String? = null,
        val classes: List<ScheduleItem>? = null,
        val instructors: List<InstructorDto>? = null,
        val location: LatLng? = null,
        val favoriteItemsIds: List<String> = emptyList(),
        val selectedStudios: List<String> = emptyList(),
        val isResetDatePickerVisible: Boolean = false,
        val seenPullRefreshHint: Boolean = false,
        val isGuestMode: Boolean = false,
        val sessionInstructors: Map<FilterDto.Time, List<SessionClassDto>> = emptyMap(),
    )

    /**
     * Events with a payload are data classes; those without one are singleton objects.
     */
    sealed class ViewEvent {
        data class InitEvent(val startDate: LocalDate) : ViewEvent()
        data class WeekSelected(val week: Int) : ViewEvent()
        data class DateSelected(val date: LocalDate) : ViewEvent()
        data class TabSelected(val tab: Tab) : ViewEvent()
        object FavoritesUpdated : ViewEvent()
        object OnFiltersClick : ViewEvent()
        object Refresh : ViewEvent()
        object PullRefreshHintSeen : ViewEvent()
        object RetryClick : ViewEvent()
        object FiltersApplied : ViewEvent()
        object ResetDate : ViewEvent()
        data class CheckIn(val scheduleItem: ScheduleItem) : ViewEvent()
        data class CheckInSession(val sessionClassDto: SessionClassDto) : ViewEvent()
        data class BookClass(val groupClass: ClassData.GroupClass) : ViewEvent()
        data class BookSession(val classDto: SessionClassDto) : ViewEvent()
        /**
         * fromSpotSelection defaults to false, so a plain item click can omit it.
         */
        data class OnClassItemClick(
            val classData: ClassData,
            val fromSpotSelection: Boolean = false
        ) : ViewEvent()

        data class OnInstructorItemClick(val instructor: InstructorDto) : ViewEvent()
        data class OnSessionItemClick(val sessionClassDto: SessionClassDto) : ViewEvent()
        data class LocationUpdate(val location: LatLng) : ViewEvent()
    }

    // Session length in minutes, -1 for tabs without a fixed duration
    enum class Tab(val duration: Int) {
        CLASSES(-1), INSTRUCTORS(-1),
        /**
         * Only the two session tabs have a positive duration; CLASSES, INSTRUCTORS and
         * GROUP_CLASSES share -1, so duration alone cannot tell those three apart.
         */
        SESSION_25_MIN(25),
        SESSION_50_MIN(50),
        GROUP_CLASSES(-1);
    }
}

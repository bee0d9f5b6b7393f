/*
 * Defines the schedule screen's contract: an abstract view model base bound to ScheduleState and
 * ScheduleAction, a view-state data class, and the set of events the screen can send. Subclasses
 * of ViewModel start from a default ScheduleState and pass their schedulers provider to
 * BaseViewModel.
 */
package com.cyvator.core.schedule

import com.cyvator.api.entities.response.Booking
import datepicker.ClassData
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import com.cyvator.schedule.ScheduleAction
import kf.ScheduleState

interface ScheduleContract {

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ScheduleState, ScheduleAction>(
        initialState = ScheduleState(),
        schedulersProvider = schedulersProvider
    )

    /**
     * Every field has a default, so ViewState() alone is a complete state. selectedDay and
     * currentlyVisibleMonth read the clock each time an instance uses their defaults, not once.
     */
    data class ViewState(
        val isGuestMode: Boolean = false,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val isError: Boolean = false,
        val isEmpty: Boolean = false,
        val schedule: Map<LocalDate, List<Booking>>? = null,
        val favoriteClasses: List<String> = emptyList(),
        val seenPullRefreshHint: Boolean = false,
        val selectedDay: LocalDate = LocalDate.now(),
        val currentlyVisibleMonth: YearMonth = YearMonth.now(),
        val selectedDaySchedule: List<Booking>? = null
    )

    sealed class ScheduleEvent {
        object ReloadSchedule : ScheduleEvent()
        object RefreshSchedule : ScheduleEvent()
        object TodayClick : ScheduleEvent()
        object RetryClick : ScheduleEvent()
        object DismissPullRefreshHint : ScheduleEvent()
        data class DateChangeEvent(val selectedDate: LocalDate) : ScheduleEvent()
        data class MonthChangeEvent(val month: YearMonth) : ScheduleEvent()

        /**
         * fromSpotSelection defaults to false, so a plain click needs only the ClassData.
         */
        data class OnClassItemClick(
            val classData: ClassData,
            val fromSpotSelection: Boolean = false
        ) : ScheduleEvent()
    }
}

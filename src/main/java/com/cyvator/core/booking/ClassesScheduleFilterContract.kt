/*
 * Defines the shape of a class-schedule filter screen: an abstract view model base, plus nested
 * state and event types. The view model starts in BookingState.BookingLoading and hands its
 * schedulers provider to BaseViewModel. State offers Initial, Loading, Failure and Content, and
 * Event describes user actions.
 */
package com.cyvator.core.booking

import com.cyvator.core.FavoriteState
import app.booking.model.SearchCategory as FilterCategory
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.FilterScreenInfo
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.booking.events.FilterEvent

interface ClassesScheduleFilterContract {

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ): BaseViewModel<BookingState, FilterEvent>(BookingState.BookingLoading, schedulersProvider)

    sealed class State {

        object Initial: State()
        object Loading : State()
        object Failure : State()
        /**
         * Only filters is required; both lists start collapsed, with no favorites and a logged-out
         * user.
         */
        data class Content(
            val filters: List<FilterDto>,
            val isInstructorsListCollapsed: Boolean = true,
            val isClassesListCollapsed: Boolean = true,
            val favoriteStates: Map<String, FavoriteState> = mapOf(),
            val isLoggedIn: Boolean = false
        ): State() {

        }
    }

    sealed class Event {
        data class InitEvent(val data: FilterScreenInfo): Event()
        object Reset: Event()
        object Close: Event()
        data class FilterToggleEvent(val filter: FilterDto) : Event()
        /**
         * Names the category whose list visibility changes.
         */
        data class ToggleFiltersVisibilityEvent(val filterCategory: FilterCategory): Event()
        /**
         * Pairs a favorite state with the filter item it applies to.
         */
        data class FilterItemFavoriteEvent(val favoriteState: FavoriteState, val item: FilterDto): Event()
    }
}

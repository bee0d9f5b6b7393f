/*
 * Declares the state, input and footer types for a class detail screen, plus an abstract view
 * model base. ViewState gathers what the screen shows, and its defaults give an empty, not-loading
 * screen with a hidden footer. Event lists the inputs the screen can send, and FooterState lists
 * the footer modes. The abstract ViewModel builds on BaseViewModel typed with
 * app.classscreen.ViewState and ScreenEffect.
 */
package com.cyvator.core.classes

import com.cyvator.api.entities.Room
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.ScheduleEntry as ClassSession
import app.classscreen.ScreenEffect
import com.cyvator.core.FavoriteState
import com.cyvator.core.classes.entities.ClassDetailDto
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface ClassDetailContract {

    /**
     * Every field has a default, so ViewState() is a complete starting state, and copy can change
     * single fields while keeping the rest.
     */
    data class ViewState(val classDetails: ClassDetailDto? = null, val booking: Booking? = null,
                         val studioFavoriteState: FavoriteState = FavoriteState(), val instructorFavoriteState: FavoriteState = FavoriteState(),
                         val isLoading: Boolean = false,
                         val footerState: FooterState = FooterState.HiddenFooter,
                         val errorMessage: String? = null,
                         val scheduleEntry: ClassSession? = null,
                         val isLoggedIn: Boolean = false,
                         val showDateAboveTime: Boolean = false)

    sealed class Event {
        /**
         * The details may be null, and the schedule id and spot selection flag travel with them.
         */
        data class ShowClassDetails(val data: ClassDetailDto?, val scheduleId: String?, val shouldOpenSpotSelection: Boolean) : Event()
        object Dismissed : Event()
        data class ShowClassLayout(val bookingId: String, val seatId: String, val room: Room) : Event()
        object Refreshed : Event()
        object Cancelled : Event()
        object Close : Event()
        object Back : Event()
        data class Retry(val scheduleId: String) : Event()
    }

    sealed class FooterState {
        object LoadingFooter : FooterState()
        object EmptyFooter : FooterState()
        /**
         * Book is the only footer mode carrying data: the remaining spot count and whether to show
         * it.
         */
        data class Book(val remainingSpots: Int, val displaySpots: Boolean) : FooterState()
        object RetryFooter : FooterState()
        object ProgressFooter : FooterState()
        object HiddenFooter : FooterState()
        object NoneFooter : FooterState()
        object ErrorFooter : FooterState()
        object ClosedFooter : FooterState()
    }

    /**
     * Subclasses pass a scheduler provider. The starting state is a default
     * app.classscreen.ViewState(), not the ViewState declared in this contract.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<app.classscreen.ViewState, ScreenEffect>(app.classscreen.ViewState(), schedulersProvider)
}

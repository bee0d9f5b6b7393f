/*
 * Groups the spot-selection screen's types: an abstract view model tied to a scheduler provider, a
 * state record with loading, banner, error and chosen-seat fields, and the actions the screen
 * sends.
 */
package com.cyvator.core.booking

import com.cyvator.core.booking.entities.SpotSelectionDto
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.booking.events.SeatSelectionEvent
import app.booking.events.SeatSelectionViewState

interface SpotSelectionContract {
    /**
     * Starts from a default SeatSelectionViewState and emits SeatSelectionEvent.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<SeatSelectionViewState, SeatSelectionEvent>(SeatSelectionViewState(), schedulersProvider)

    data class ViewState(
        val isLoading: Boolean = false,
        val isLoadingBanner: Boolean = false,
        val data: SpotSelectionDto? = null,
        val selectedSeatId: String? = null,
        val studioName: String = "",
        val isError: Boolean = false
    )

    sealed class Action {
        /**
         * Both fields are nullable, so Init may arrive without data or a class id.
         */
        data class Init(val data: SpotSelectionDto?, val classId: String?) : Action()
        data class SeatSelected(val selectedSeatId: String) : Action()
        object Confirm : Action()
        object Dismiss : Action()
    }
}

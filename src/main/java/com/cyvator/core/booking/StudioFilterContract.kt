/*
 * Groups the studio-filter screen's types: an abstract view model tied to a scheduler provider, a
 * state record holding studio lists, checked ids and string-keyed favorite states, and actions for
 * toggling, resetting and loading studios for a location.
 */
package com.cyvator.core.booking

import com.cyvator.core.FavoriteState
import app.booking.model.StudioFilterDto as Studio
import app.booking.events.StudioListEvent
import com.cyvator.core.entities.LatLng
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface StudioFilterContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, StudioListEvent>(ViewState(isLoading = true), schedulersProvider)

    data class ViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isGuestMode: Boolean = false,
        val selectedStudioIds: List<String> = emptyList(),
        val studios: List<Studio> = emptyList(),
        val nearbyStudios: List<Studio> = emptyList(),
        val favoriteStates: Map<String, FavoriteState> = emptyMap(),
    )

    sealed class Action {
        data class ToggleCheckState(val studioId: String) : Action()
        data class ToggleFavoriteState(val favoriteState: FavoriteState) : Action()
        object Reset : Action()
        data class LoadStudios(val latLng: LatLng) : Action()
    }
}

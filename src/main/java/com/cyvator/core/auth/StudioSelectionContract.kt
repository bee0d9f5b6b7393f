/*
 * Defines studio-selection state and events for loading studios by location and an optional email,
 * searching, refreshing, clicking and auth navigation. Subclasses build on BaseViewModel typed on
 * StudiosViewState and StudiosEvent.
 */
package com.cyvator.core.auth

import com.cyvator.api.entities.Studio
import com.cyvator.core.entities.LatLng
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.registration.StudiosEvent
import app.registration.StudiosViewState

interface StudioSelectionContract {
    /**
     * The defaults describe a loading screen in guest mode with no studios, an empty search
     * keyword and no error.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val userStudios: List<Studio> = emptyList(),
        val otherStudios: List<Studio> = emptyList(),
        val currentSearchKeyword: String = "",
        val errorMessage: String? = null,
        val isGuestMode: Boolean = true
    )

    sealed class Event {
        data class LoadStudios(val userEmail: String?, val location: LatLng) : Event()

        data class SearchTextUpdate(val searchText: String) : Event()
        object Refresh : Event()
        /**
         * AuthNavigation and StudioItemClick hold the same two fields in opposite order, so
         * positional arguments must follow each declaration.
         */
        data class AuthNavigation(
            val isRegistered: Boolean,
            val studio: Studio
        ) : Event()
        data class StudioItemClick(
            val studio: Studio,
            val isRegistered: Boolean
        ) : Event()
    }

    data class StudioNavData(
        val studioId: String,
        val isRegistered: Boolean
    )

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ): BaseViewModel<StudiosViewState, StudiosEvent>(StudiosViewState(), schedulersProvider)
}

package com.cyvator.core.studios

import com.cyvator.core.entities.LatLng
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface StudiosContract {
    /**
     * Every view model for this screen starts from a default ViewState, so the defaults below are
     * what the view shows first.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, ViewEvent>(
        ViewState(),
        schedulersProvider
    )

    /**
     * isLoading starts true, so the screen shows loading until the view model first replaces this
     * state; selectedStudio uses an empty string, not null, when no studio is selected.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val nearbyStudios: List<Studio> = emptyList(),
        val carouselItems: List<Studio> = emptyList(),
        val searchItems: List<Studio> = emptyList(),
        val nearestStudio: Studio? = null,
        val currentSearchString: String = "",
        val isSearchResultVisible: Boolean = false,
        val visibleClusters: Boolean = false,
        val userLocation: LatLng? = null,
        val selectedStudio: String = "",
        val errorMessage: String? = null,
        val isLoggedIn: Boolean = false,
        val showLocationPermissionPrompt: Boolean = false,
    )

    sealed class ViewEvent {
        data class LoadStudios(val location: LatLng): ViewEvent()
        /**
         * Carries the IDs of the studios currently visible on the map plus whether clusters are
         * shown, so state can follow what the map displays.
         */
        data class MarkersVisibilityChange(val visibleStudios: Set<String>, val clustersVisible: Boolean): ViewEvent()
        data class StudioSelected(val studioId: String): ViewEvent()
        data class FavoriteToggle(val studio: Studio): ViewEvent()
        /**
         * The same click can arrive from the studio filter flow or from normal browsing; the flag
         * tells the handler which one.
         */
        data class CarouselItemClicked(val studio: Studio, val isStudioFilterFlow: Boolean): ViewEvent()
        data class SearchTextUpdate(val searchText: String): ViewEvent()
        object Retry: ViewEvent()
        object Back: ViewEvent()
        object ShowLocationPermissionPrompt : ViewEvent()
        data class PermissionPromptDismiss(val isGranted: Boolean) : ViewEvent()
    }
}

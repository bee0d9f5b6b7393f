/*
 * Declares an abstract studios view model typed on ViewState and StudiosEvent, plus the closed set
 * of events it is typed on; concrete view models extend StudiosContract.ViewModel and supply only
 * a schedulers provider.
 */
package com.cyvator.core.studios

import com.cyvator.core.entities.LatLng
import app.studio2.LocationSource
import app.studio2.ViewState
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface StudiosContract {
    /**
     * The initial state is always a default-constructed ViewState, so subclasses cannot pass their
     * own starting state.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, StudiosEvent>(
        ViewState(),
        schedulersProvider
    )
}

/**
 * Because the class is sealed, a when over StudiosEvent can be exhaustive without an else branch;
 * object cases carry no data.
 */
sealed class StudiosEvent {
    data class LocationReceived(val location: LatLng): StudiosEvent()
    object LocationUnavailable : StudiosEvent()
    data class CameraMoved(val center: LatLng, val zoom: Float): StudiosEvent()
    data class MarkersUpdated(val visibleStudios: Set<String>, val clustersVisible: Boolean): StudiosEvent()
    data class StudioSelected(val studioId: String): StudiosEvent()
    data class FavoriteToggled(val studio: LocationSource): StudiosEvent()
    data class StudioDetail(val studio: LocationSource, val scheduleResult: Boolean): StudiosEvent()
    data class SearchTextChanged(val searchText: String): StudiosEvent()
    object Retry: StudiosEvent()
    object PermissionDenied : StudiosEvent()
    data class PermissionResult(val isGranted: Boolean) : StudiosEvent()
}

/*
 * Drives a studio map screen: view events come into onViewEvent, which updates an immutable screen
 * state through state.copy and setState and starts Rx work whose results are written back the same
 * way. A location event triggers fetchStudios, which loads nearby studios and favorite ids
 * together, marks each studio's favorite flag, finds the closest one and hands the list to
 * publishStudios. publishStudios builds the favorites carousel from the favoriteStudioIds field,
 * and only a FavoriteIdsUpdated event sets that field. Search text goes through a debounced
 * subject that filters the current nearbyStudios, and refresh results arriving on the shared
 * ResultChannel start a fetch again. Favorite toggles change the state first and then confirm or
 * undo that change when the service call returns.
 */
package com.cyvator.logic.studios

import analytics.event.AnalyticsTracker
import analytics.event.FavoriteStudioToggle
import analytics.event.MapViewStudioDetailsEvent
import app.brand.getPostalCodePattern
import app.factory.main.ResultChannel
import com.cyvator.api.entities.Studio
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.LocationDefaults
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studios.StudiosContract
import com.cyvator.core.studios.StudiosEvent
import com.cyvator.logic.ViewEvent.MapStudioSelected
import com.cyvator.logic.ViewEvent.Refresh
import common.SearchTextUtils
import io.reactivex.Single
import rx.applySchedulers as schedule
import io.reactivex.subjects.BehaviorSubject
import app.model2.fromLocationSource
import app.common.filterByDistance
import app.common.filterByKeyword
import app.services.AuthService
import app.services.GeocoderService
import app.services.ScheduleRepository
import app.services.StudioRepository
import app.services.UserRepository
import app.studio2.LocationSource
import com.cyvator.core.studios.StudiosEvent.CameraMoved as CameraChanged
import com.cyvator.core.studios.StudiosEvent.MarkersUpdated as FavoriteIdsUpdated
import com.cyvator.core.studios.StudiosEvent.LocationReceived as LocationChanged
import com.cyvator.core.studios.StudiosEvent.PermissionResult as LocationPermissionResult
import com.cyvator.core.studios.StudiosEvent.LocationUnavailable as PermissionChecked
import com.cyvator.core.studios.StudiosEvent.PermissionDenied as PermissionPromptClicked
import com.cyvator.core.studios.StudiosEvent.Retry as RefreshStudios
import com.cyvator.core.studios.StudiosEvent.SearchTextChanged as SearchQueryChanged
import com.cyvator.core.studios.StudiosEvent.StudioSelected
import com.cyvator.core.studios.StudiosEvent.StudioDetail as StudioTapped
import com.cyvator.core.studios.StudiosEvent.FavoriteToggled as ToggleFavorite
import app.studio2.toLocationSource
import app.studio2.toStudio
import logging.Logger as LoggerKt
import app.util2.SchedulerProvider
import java.util.concurrent.TimeUnit

class StudiosViewModel(
    schedulersProvider: SchedulerProvider,
    private val studiosService: StudioRepository,
    private val authService: AuthService,
    private val userService: UserRepository,
    private val brandService: ScheduleRepository,
    private val communicationBus: ResultChannel,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker,
    private val geocoderService: GeocoderService
) : StudiosContract.ViewModel(schedulersProvider) {
    /**
     * Set only by FavoriteIdsUpdated events; publishStudios reads it to choose the carousel
     * studios.
     */
    private var favoriteStudioIds = emptySet<String>()
    /**
     * Copied into state.visibleClusters by every publishStudios call.
     */
    private var hasActiveFilter = false
    /**
     * Holds the raw Studio list from the most recent successful fetch.
     */
    private var studios = listOf<Studio>()
    /**
     * BehaviorSubject keeps the latest query, and only subscribeToSearch consumes it.
     */
    private val searchSubject = BehaviorSubject.create<String>()

    init {
        // The prompt flag is set before the subscriptions start, so the first state already
        // reflects whether the user has seen the prompt.
        setState(
            state.copy(
                showLocationPermissionPrompt = !userService.hasSeenLocationPermissionPrompt
            )
        )

        subscribeToSearch()
        subscribeToResultEvents()
        eventTracker.setScreen(SCREEN_NAME)
    }

    /** Observes and reacts to events happening on views on the Studios screen */
    override fun onViewEvent(event: StudiosEvent) {
        when (event) {
            is LocationChanged -> {
                // The location is stored first, because RefreshStudios later reads it back with
                // requireNotNull.
                setState(state.copy(userLocation = event.location))
                fetchStudios(event.location)
            }
            is CameraChanged -> {
                setState(state.copy(
                    lastCameraPositionOnMap = event.center,
                    lastZoomLevel = event.zoom
                ))
            }
            is FavoriteIdsUpdated -> {
                // Only the fields change here; the current nearbyStudios and nearestStudio are
                // published again so the carousel and cluster flag pick up the new values.
                favoriteStudioIds = event.visibleStudios
                hasActiveFilter = event.clustersVisible

                // This triggers the display of studios that contain the latest favorite IDs
                publishStudios(state.nearbyStudios, state.nearestStudio)
            }
            is StudioSelected -> {
                // Choosing a studio also closes the search results list.
                setState(state.copy(
                    isSearchResultVisible = false,
                    selectedStudio = event.studioId
                ))
            }
            is ToggleFavorite -> {
                toggleStudio(event.studio)
            }
            is RefreshStudios -> {
                // requireNotNull throws if no location has been received; the Refresh subscription
                // checks for a location before sending this event.
                setState(state.copy(isLoading = true, errorMessage = null))
                fetchStudios(requireNotNull(state.userLocation))
            }
            is SearchQueryChanged -> {
                searchSubject.onNext(event.searchText)
            }
            is StudioTapped -> {
                // A schedule result publishes the studio on the shared bus for the schedule screen
                // and then navigates; otherwise the tap is tracked and the detail screen opens
                // with the studio id.
                if (event.scheduleResult) {
                    communicationBus.publish(MapStudioSelected(event.studio.toStudio()))
                    navigate(NavigationAction.DisplayScreen("CLASS_SCHEDULE"))
                } else {
                    eventTracker.track(MapViewStudioDetailsEvent(event.studio.let(::fromLocationSource)))
                    navigate(NavigationAction.DisplayScreen(
                        "STUDIO_DETAIL",
                        event.studio.id)
                    )
                }
            }
            is PermissionChecked -> {
                // If the prompt has already been seen, nothing else will ask for a location, so
                // the default location is used and a fetch starts.
                if (userService.hasSeenLocationPermissionPrompt) {
                    onViewEvent(LocationChanged(LocationDefaults.getDefaultLocation()))
                }
            }
            is PermissionPromptClicked -> {
                navigate(NavigationAction.DisplayScreen("LOCATION_PERMISSION_SNACKBAR"))
            }
            is LocationPermissionResult -> {
                // The prompt is marked as seen whatever the answer; a denial falls back to the
                // default location, while a grant fetches nothing here and waits for a
                // LocationChanged event.
                userService.setHasSeenLocationPermissionPrompt(true)
                setState(state.copy(showLocationPermissionPrompt = false))

                if (!event.isGranted) {
                    onViewEvent(LocationChanged(LocationDefaults.getDefaultLocation()))
                }
            }
        }
    }

    private fun subscribeToResultEvents() {
        // Only Refresh results are handled, so any other result type on the channel is dropped.
        communicationBus.results
            .filter { it is Refresh }
            .map { it as Refresh }
            .schedule(schedulersProvider)
            .subscribe(
                {
                    // A refresh needs a known location; before one arrives the first fetch covers it.
                    if (state.userLocation != null) {
                        onViewEvent(RefreshStudios)
                    }
                },
                {
                    LoggerKt.error(TAG, it,
                        "Error receiving AccountSwitched ResultEvent")
                }
            )
            .bindToLifecycle()
    }

    /** Triggers the search logic when a user types on the studio search text input */
    private fun subscribeToSearch() {
       // Queries wait 200 ms of quiet on the computation scheduler, are sanitized, and identical
       // sanitized queries in a row are skipped.
       searchSubject
            .debounce(
                SEARCH_DEBOUNCE_MS,
                TimeUnit.MILLISECONDS,
                schedulersProvider.computation()
            )
            .map(SearchTextUtils::sanitize)
            .distinctUntilChanged()
            .map { searchString ->
                // Build the next state from the query; it is applied in subscribe
                val studios =
                    if (searchString.length > 0) {
                        // The keyword filter runs over the currently published nearbyStudios, so
                        // searching before any fetch yields an empty list.
                        var filteredStudios = state.nearbyStudios.filterByKeyword(searchString, true)

                        // search for postal code
                        val postalCodePattern = getPostalCodePattern(brandService.getStudioType())
                        // The postal code fallback runs only when no keyword match exists and the
                        // query matches the brand's pattern. Example: a query that matches the
                        // pattern but no studio name is geocoded, and nearby studios are then
                        // filtered by distance from that point.
                        if (filteredStudios.isEmpty() && searchString.matches(Regex(postalCodePattern))) {
                            // The geocode call runs synchronously inside the map step, and a null
                            // result keeps the empty keyword result.
                            geocoderService.geocodeAddress(searchString)?.let { userLocation ->
                                filteredStudios = state.nearbyStudios.map { it to it.location }
                                    .filterByDistance(userLocation) ?: listOf()
                            }
                        }

                        // A non-empty query with no match still gives an empty list while the
                        // results panel stays visible.
                        filteredStudios
                    } else {
                        // An empty query clears the items and hides the results panel.
                        listOf()
                    }

                // This copy is taken from the state at the moment of mapping and is used only to
                // carry the two search fields.
                state.copy(
                    searchItems = studios,
                    isSearchResultVisible = searchString.length > 0
                )
            }
            .schedule(schedulersProvider)
            .subscribe(
                // Only the search fields are taken: studios may have arrived since the copy was made.
                { setState(state.copy(searchItems = it.searchItems, isSearchResultVisible = it.isSearchResultVisible)) },
                { LoggerKt.error(TAG, it, "Error processing search updates") }
            )
            .bindToLifecycle()
    }

    private fun fetchStudios(location: LatLng) {
        // zip emits only when both calls succeed; if either call fails, the error branch runs and
        // nothing is published.
        Single.zip(
            studiosService.getStudiosNear(location).subscribeOn(schedulersProvider.io()),
            studiosService.getFavoriteStudioIdSet().subscribeOn(schedulersProvider.io()),
            { studios, ids -> studios to ids }
        ).schedule(schedulersProvider).subscribe(
            {
                // These local names shadow the favoriteStudioIds and studios fields; the fetched
                // ids only set each studio's favorite flag and do not change the carousel filter.
                val (studiosResponse, favoriteStudioIds) = it
                studios = studiosResponse.locations

                val studios = studiosResponse.locations.map { studio ->
                    studio.toLocationSource(favoriteStudioIds.contains(studio.id))
                }

                // Returns null for an empty list, and nearestStudio is then published as null.
                val closestStudio = findClosestStudio(studios, location)

                publishStudios(studios, closestStudio)
            },
            {
                LoggerKt.error(TAG, it, "Error fetching studios")
                // Clears the loading flag so the screen can show the message and offer a retry.
                val errorMsg = errorHandler.getErrorMessage(it)
                setState(
                    state.copy(
                        isLoading = false,
                        errorMessage = errorMsg
                    )
                )
            }
        ).bindToLifecycle()
    }

    /**
     * Picks the studio whose location has the smallest distanceTo the given point; if two tie,
     * minByOrNull keeps the first one in list order.
     */
    private fun findClosestStudio(studios: List<LocationSource>, userLocation: LatLng) =
        studios.minByOrNull { studio ->
            studio.location.distanceTo(userLocation)
        }

    private fun toggleStudio(studio: LocationSource) {
        // Example: a studio with isFavorite false gets true here and is shown as favorite with a
        // request in progress before the service replies.
        val newFavoriteStatus = !studio.favoriteState.isFavorite

        replaceStudioState(
            studio.copy(
                favoriteState = studio.favoriteState.copy(
                    isFavorite = newFavoriteStatus,
                    isRequestInProgress = true
                )
            )
        )

        // the service receives the status the studio had before the toggle
        studiosService.toggleFavoriteStudio(studio.id, studio.name, !newFavoriteStatus)
            .schedule(schedulersProvider)
            .subscribe(
                {
                    // handle analytics
                    eventTracker.track(FavoriteStudioToggle(
                        studio.let(::fromLocationSource),
                        SCREEN_NAME, newFavoriteStatus
                    ))

                    // On success the new status stays and the progress flag is cleared; the studio
                    // copy comes from the tap, so other changes to it in state since then are
                    // overwritten.
                    replaceStudioState(
                        studio.copy(
                            favoriteState = studio.favoriteState.copy(
                                isFavorite = newFavoriteStatus,
                                isRequestInProgress = false
                            )
                        )
                    )
                },
                {
                    // On failure the error is shown and the studio goes back to its status before
                    // the tap, with the progress flag cleared.
                    LoggerKt.error(TAG, it,
                        "Error toggling favorite status for studio ${studio.id} ")
                    val errorMsg = errorHandler.getErrorMessage(it)
                    navigate(NavigationAction.DisplayError(errorMsg))
                    replaceStudioState(
                        studio.copy(
                            favoriteState = studio.favoriteState.copy(
                                isFavorite = !newFavoriteStatus,
                                isRequestInProgress = false
                            )
                        )
                    )
                }
            ).bindToLifecycle()
    }

    /**
     * Every publish also clears loading and checks the session again, so isLoggedIn follows the
     * auth service at each update.
     */
    private fun publishStudios(allStudios: List<LocationSource>, nearestStudio: LocationSource?) {
        val favoriteStudios =
            allStudios.filter { studio ->
                studio.id in favoriteStudioIds
            }

        // update view with new studios
        setState(
            state.copy(
                isLoading = false,
                nearbyStudios = allStudios,
                carouselItems = favoriteStudios,
                nearestStudio = nearestStudio,
                visibleClusters = hasActiveFilter,
                isLoggedIn = authService.isSessionActive()
            )
        )
    }

    /**
     * Only entries already present change; carousel membership is not recomputed, so a newly
     * favorited studio shows up there only after the next publishStudios.
     */
    private fun replaceStudioState(studio: LocationSource) {
        val updatedStudios = state.nearbyStudios.replaceStudioInList(studio)
        val updatedFavs = state.carouselItems.replaceStudioInList(studio)

        setState(
            state.copy(
                nearbyStudios = updatedStudios,
                carouselItems = updatedFavs
            )
        )
    }

    /**
     * Swaps in the given studio for every element with the same id while keeping order and size;
     * with no id match the list content stays the same.
     */
    fun List<LocationSource>.replaceStudioInList(
        studio: LocationSource
    ): List<LocationSource> {
        return map {
            if (it.id == studio.id) {
                studio
            } else {
                it
            }
        }
    }

    companion object {
        private const val TAG = "StudiosViewModel"
        private const val SCREEN_NAME = "Studio Map Screen"
        private const val SEARCH_DEBOUNCE_MS = 200L
    }
}

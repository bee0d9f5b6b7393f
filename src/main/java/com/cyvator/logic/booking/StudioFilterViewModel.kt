/*
 * Loads studios near a location and turns them into view state for a studio filter screen, and
 * handles the screen's events through onViewEvent. Three service results are merged and split into
 * two lists: one holds selected studios followed by favorite studios, and the other holds the
 * nearest ten of the rest. Selected ids, favorite flags and loading or error flags all live in the
 * shared state and are changed only through state.copy. Toggling a checkbox only edits state,
 * while the retry event saves the unselected ids as filters and then closes the screen. Each Rx
 * subscription is passed to addDisposable.
 */
package com.cyvator.logic.booking

import app.factory.main.ResultChannel
import app.cache.mapping.StudioFilterEntity
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.LocationsResponse
import com.cyvator.core.ErrorHandler
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.StudioFilterContract
import com.cyvator.core.mvp.NavigationAction as ViewAction
import com.cyvator.logic.ViewEvent
import app.booking.events.StudioListEvent
import app.booking.model.StudioFilterDto
import app.booking.model.toStudioFilter
import app.services.AuthService
import app.services.StudioRepository
import rx.ZipUtils
import rx.applySchedulers
import app.text.StringSource
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.core.favoriteId
import com.cyvator.core.favoriteName

class StudioFilterViewModel(
    private val studiosService: StudioRepository,
    private val errorHandler: ErrorHandler,
    private val communicationBus: ResultChannel,
    private val stringProvider: StringSource,
    private val authService: AuthService,
    schedulersProvider: SchedulerProvider,
) : StudioFilterContract.ViewModel(schedulersProvider) {
    companion object

    private fun updateState(newState: StudioFilterContract.ViewState) = setState(newState)

    override fun onViewEvent(event: StudioListEvent) {
        when (event) {
            is StudioListEvent.ToggleCheckStateEvent -> toggleFilter(event.studioId)
            is StudioListEvent.RetryStudiosEvent -> removeSelectedStudios()
            is StudioListEvent.LoadStudiosEvent -> fetchStudios(event)
            is StudioListEvent.ToggleFavoriteStateEvent -> toggleFavorite(event.favoriteState)
        }
    }

    /**
     * The latLng in the event is used twice, once to query nearby studios and once to sort them by
     * distance. The map destructures the three zipped results in the order lhs, rhs, third.
     */
    private fun fetchStudios(event: StudioListEvent.LoadStudiosEvent) {
        val request = ZipUtils.zip(
            lhs = studiosService.getStudiosNear(event.latLng),
            rhs = studiosService.getFavoriteStudioIds(),
            third = studiosService.getStudioFilters(),
            scheduler = schedulersProvider.io2(),
        )
            .map { (response: LocationsResponse, favoriteIds: List<String>, studioFilterEntities: List<StudioFilterEntity>) ->

                val studios: List<StudioFilterDto> = combineStudioLists(response.locations, studioFilterEntities, favoriteIds)
                // Each studio lands in exactly one bucket, checked in order: selected ids first,
                // then favorites, then nearby. For example, a studio that is both selected and a
                // favorite goes to selected, so it is never trimmed by distance.
                val selected = mutableListOf<StudioFilterDto>()
                val favorites = mutableListOf<StudioFilterDto>()
                val nearby = mutableListOf<StudioFilterDto>()
                studios.forEach { studio ->
                    when {
                        authService.getStudioIds().contains(studio.id) -> selected.add(studio)
                        favoriteIds.contains(studio.id) -> favorites.add(studio)
                        else -> nearby.add(studio)
                    }
                }

                // Sort nearby studios by distance and keep only the closest 10.
                val nearByTrimmed = nearby
                    .sortedWith(Comparator { t1, t2 ->
                        compareValues(
                            t1.location.distanceTo(event.latLng),
                            t2.location.distanceTo(event.latLng),
                        )
                    }).take(10)


                // Favorite states cover every combined studio, including nearby ones dropped by
                // the take(10). If an id appears twice, associateBy keeps the later entry.
                val favStates = studios.map { FavoriteState(it.id, it.name, favoriteIds.contains(it.id)) }
                // The first list keeps all selected studios ahead of all favorites, each in
                // combined-list order.
                Triple(selected + favorites, nearByTrimmed, favStates.associateBy { it.favoriteId })
            }
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { updateState(state.copy(isLoading = true, isError = false)) }
            .subscribe(
                { (favorites, nearby, favoriteStates) ->
                    updateState(
                        state.copy(
                            isLoading = false,
                            isGuestMode = authService.hasStoredStudio(),
                            selectedStudioIds = authService.getStudioIds(),
                            studios = favorites,
                            nearbyStudios = nearby,
                            favoriteStates = favoriteStates,
                        ),
                    )
                },
                {
                    // On failure, loading stops and the error flag is set, but the studio lists
                    // already in state are left as they are.
                    errorWithCause("StudioFilterViewModel", it, "Error fetching studios")
                    updateState(state.copy(isLoading = false, isError = true))
                },
            )
        addDisposable(request)
    }

    /**
     * API studios come first, each tagged with its favorite flag. Cached filter entities are
     * appended only when no API studio has the same id. For example, API [A, B] and cache [B, C]
     * give [A, B, C], where B comes from the API.
     */
    private fun combineStudioLists(
        studios: List<Studio>,
        studioFilterEntities: List<StudioFilterEntity>,
        favoriteStudioIds: List<String>,
    ): List<StudioFilterDto> = (studios.map { studio -> studio.toStudioFilter(favoriteStudioIds.contains(studio.id)) } +
        studioFilterEntities
            .filterNot { studios.map { studio -> studio.id }.contains(it.id) }
            .map { it.toStudioFilter() })

    private fun removeSelectedStudios() {
        // The title depends on how many studios are selected. One selected studio uses its name,
        // and any other count uses a string resource formatted with that count, including zero.
        val isSingleSelection = state.selectedStudioIds.size == 1
        val currentStudios: List<StudioFilterDto> = state.nearbyStudios + state.studios
        val toolbarTitle =
            if (isSingleSelection) {
                // Indexing at 0 is safe here because the size is exactly 1. If the selected id is
                // not among the loaded studios, the title becomes an empty string.
                currentStudios.firstOrNull { it.id == state.selectedStudioIds[0] }?.name ?: ""
            } else {
                // Format string taking the number of selected studios
                stringProvider.getString(21).format(state.selectedStudioIds.size)
            }
        // The saved filters hold the loaded studios that are not selected. For example, loaded [A,
        // B, C] with [B] selected saves [A, C].
        val studioIds = currentStudios.map { it.id } - state.selectedStudioIds
        val request = studiosService
            .setStudioFilters(studioIds)
            .applySchedulers(schedulersProvider)
            .doOnComplete {
                // doOnComplete runs before the subscribe success callback, so the auth service
                // already holds the selection when the update is published and the screen closes.
                authService.setFavoriteIds(state.selectedStudioIds)
                authService.setPreferredLocale(toolbarTitle)
            }
            .subscribe(
                {
                    communicationBus.publish(
                        ViewEvent.StudioFilterUpdate(
                            state.selectedStudioIds,
                            toolbarTitle,
                        ),
                    )
                    // The screen closes only after the save succeeds. On failure the error is only
                    // logged and the screen stays open.
                    navigate(ViewAction.CloseScreen())
                },
                { errorWithCause("StudioFilterViewModel", it, "Error removing and saving filters") },
            )
        addDisposable(request)
    }

    /**
     * Only local state changes here, with no service call. An id already present is removed, and
     * any other id is appended.
     */
    private fun toggleFilter(studioId: String) {
        val isChecked = state.selectedStudioIds.contains(studioId)
        val studioIds = state.selectedStudioIds.toMutableList()
        if (isChecked) studioIds.remove(studioId) else studioIds.add(studioId)
        updateState(state.copy(selectedStudioIds = studioIds))
    }

    private fun toggleFavorite(favoriteState: FavoriteState) {
        val isFavorite = favoriteState.isFavorite
        // remove is the current favorite flag, so a studio that is already a favorite is removed
        // and any other studio is added.
        val request = studiosService
            .toggleFavoriteStudio(
                locationId = favoriteState.favoriteId,
                studioName = favoriteState.favoriteName,
                remove = isFavorite,
            )
            .doOnSubscribe {
                // This is an optimistic update: the flipped value shows at once with
                // isRequestInProgress set while the request runs. The new entries are copied from
                // the event's favoriteState, not from the map.
                val favoriteStates = state.favoriteStates.toMutableMap()
                favoriteStates[favoriteState.favoriteId] = favoriteState.copy(isFavorite = !isFavorite, isRequestInProgress = true)
                updateState(state.copy(favoriteStates = favoriteStates))
            }
            .applySchedulers(schedulersProvider)
            .subscribe(
                {
                    val favoriteStates = state.favoriteStates.toMutableMap()
                    // On success the flipped value is kept and only the in-progress flag is
                    // cleared.
                    favoriteStates[favoriteState.favoriteId] = favoriteState.copy(isFavorite = !isFavorite, isRequestInProgress = false)
                    updateState(state.copy(favoriteStates = favoriteStates))
                },
                {
                    errorWithCause("StudioFilterViewModel", it, "Error toggling favorite state for studio ${favoriteState.favoriteId}")
                    navigate(ViewAction.DisplayError(errorHandler.getErrorMessage(it)))
                    val favoriteStates = state.favoriteStates.toMutableMap()
                    // On failure the original favorite value is restored after an error message is
                    // shown to the user.
                    favoriteStates[favoriteState.favoriteId] = favoriteState.copy(isFavorite = isFavorite, isRequestInProgress = false)
                    updateState(state.copy(favoriteStates = favoriteStates))
                },
            )
        addDisposable(request)
    }
}

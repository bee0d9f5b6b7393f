/*
 * Drives a filter sheet for a class schedule. It loads the available filters, marks those already
 * saved as selected and shows them as BookingState content, then fetches stored favorite ids to
 * build a map of FavoriteState keyed by favoriteId. View events arrive through onViewEvent, which
 * toggles selections, collapses list sections and flips favorites optimistically; on dismiss it
 * saves the selection, records analytics and publishes it through the ResultChannel before
 * navigating back. selectedFilters is the running selection shared by loading, toggling and
 * dismissing. Several handlers cast state to BookingState.BookingContent, so they expect content
 * to be shown already.
 */
package com.cyvator.logic.booking.classes

import analytics.event.AnalyticsTracker
import analytics.event.FavoriteClassToggle
import analytics.event.FavoriteInstructorToggle
import analytics.event.SaveFiltersEvent
import app.booking.events.FilterEvent
import app.booking.model.SearchCategory
import app.factory.main.ResultChannel
import app.model2.fromClassDetail
import app.model2.fromInstructorDto
import app.model2.fromStudio
import app.services.AuthService
import app.services.ScheduleRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.core.ErrorHandler
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.BookingState
import com.cyvator.core.booking.ClassesScheduleFilterContract
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent
import io.reactivex.Completable
import io.reactivex.Single
import filters.ClassesScheduleFilterData
import extensions.replaceWhere
import com.cyvator.core.favoriteId
import com.cyvator.core.favoriteName
import io.reactivex.disposables.Disposable
import rx.applySchedulers

internal class ClassesScheduleFilterViewModel(
    schedulersProvider: SchedulerProvider,
    private val communicationBroker: ResultChannel,
    private val brandService: ScheduleRepository,
    private val authService: AuthService,
    private val errorHandler: ErrorHandler,
    private val eventTracker: AnalyticsTracker,
    private val classesScheduleFilterData: ClassesScheduleFilterData
) : ClassesScheduleFilterContract.ViewModel(schedulersProvider) {
    private companion object {
        /**
         * Used as the tag for every errorWithCause log entry written by this class.
         */
        const val TAG = "ClassesScheduleFilterViewModel"
    }

    /**
     * The running selection: filled from the saved selection in loadFilters, changed by
     * FilterToggleEvent, and saved, tracked and published when the sheet is dismissed.
     */
    private val selectedFilters: MutableList<FilterDto> = mutableListOf()

    /** Work runs on io and answers on the main thread; [track] ties the subscription to this model. */
    private fun Completable.bindToLifecycle() = applySchedulers(schedulersProvider)
    private fun <T> Single<T>.bindToLifecycle() = applySchedulers(schedulersProvider)
    /**
     * Hands the subscription to addDisposable from the base ViewModel.
     */
    private fun Disposable.track() = addDisposable(this)

    /**
     * Flips a favorite optimistically. On subscribe the entry shows the new value with a request
     * in progress. Success keeps the new value and clears the progress flag. Failure logs, shows
     * an error message and restores the old value. Example: isFavorite false is shown as true and
     * busy, then true and idle on success, or false and idle on failure.
     */
    private fun toggleFavorite(favoriteState: FavoriteState, dto: FilterDto) {
        // Captured before the request, so all three state updates work from the value the user
        // saw.
        val isFavorite = favoriteState.isFavorite

        createToggleCompletable(favoriteState, dto)
            .doOnSubscribe {
                // Each update re-reads state instead of reusing an earlier snapshot. It replaces
                // only this one entry of the map, so changes made meanwhile by other events are
                // kept.
                val state = state as BookingState.BookingContent
                val favoriteStates = state.favoriteStates.toMutableMap()
                favoriteStates[favoriteState.favoriteId] = favoriteState.copy(
                    isFavorite = !isFavorite,
                    isRequestInProgress = true
                )
                setState(state.copy(favoriteStates = favoriteStates))
            }
            .bindToLifecycle()
            .subscribe(
                {
                    val state = state as BookingState.BookingContent
                    val favoriteStates = state.favoriteStates.toMutableMap()
                    favoriteStates[favoriteState.favoriteId] = favoriteState.copy(
                        isFavorite = !isFavorite,
                        isRequestInProgress = false
                    )
                    setState(state.copy(favoriteStates = favoriteStates))
                },
                {
                    errorWithCause(
                        TAG,
                        it,
                        "Error toggling favorite state in item ${dto.id}"
                    )
                    navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(it)))

                    // Return to the previous state
                    val state = state as BookingState.BookingContent
                    val favoriteStates = state.favoriteStates.toMutableMap()
                    favoriteStates[favoriteState.favoriteId] = favoriteState.copy(
                        isFavorite = isFavorite,
                        isRequestInProgress = false
                    )
                    setState(state.copy(favoriteStates = favoriteStates))
                }
            )
            .track()
    }

    /**
     * Picks the service call by filter type and passes the current isFavorite as-is; the analytics
     * events report !isFavorite as the new value. A Time filter yields a failing Completable, so
     * toggleFavorite's error path shows the message and restores the old state.
     */
    private fun createToggleCompletable(
        favoriteState: FavoriteState,
        dto: FilterDto
    ): Completable {
        val isFavorite = favoriteState.isFavorite

        return when (dto) {
            is FilterDto.Class ->
                brandService.toggleClassCategoryFavorite(
                    favoriteState.favoriteId,
                    favoriteState.favoriteName,
                    isFavorite
                ).doOnComplete {
                    eventTracker.track(
                        FavoriteClassToggle(
                            fromClassDetail(dto.classDetails),
                            "Filter Screen",
                            !isFavorite
                        )
                    )
                }


            is FilterDto.Instructor -> brandService.toggleInstructorFavorite(
                favoriteState.favoriteId,
                favoriteState.favoriteName,
                isFavorite
            ).doOnComplete {
                eventTracker.track(
                    FavoriteInstructorToggle(
                        instructor = fromInstructorDto(dto.instructor),
                        referringScreen = "Filter Screen",
                        isNowFavorite = !isFavorite
                    )
                )
            }.doOnError {
                errorWithCause(
                    TAG,
                    it,
                    "Error toggling favorite status in instructor ${dto.instructor.id}"
                )
            }
            is FilterDto.Time -> Completable.error(Error("Can't favorite time slot."))
        }
    }

    /**
     * Records the saved filters by name, together with the studio returned by
     * authService.requireStudio().
     */
    private fun trackFilterSelection() {
        eventTracker.track(SaveFiltersEvent(
            fromStudio(authService.requireStudio()),
            selectedFilters.map { it.name }
        ))
    }

    /**
     * Flips only the collapsed flag for the tapped category: INSTRUCTOR toggles the instructor
     * list, and any other category toggles the classes list.
     */
    private fun updateViewType(event: FilterEvent.ToggleFiltersVisibilityEvent) {
        val content = state as BookingState.BookingContent

        if (event.filterCategory == SearchCategory.INSTRUCTOR) {
            val instructorListCollapsed = content.instructorsListCollapsed
            setState(content.copy(instructorsListCollapsed = !instructorListCollapsed))
        } else {
            val classesListCollapsed = content.classesListCollapsed
            setState(content.copy(classesListCollapsed = !classesListCollapsed))
        }
    }

    /**
     * Builds a FavoriteState for every loaded filter, marked favorite when its id is among the
     * stored ids, and replaces the whole favoriteStates map. Example: filters with ids a and b and
     * stored ids [b] give a→false and b→true. On failure only a log entry is written and the map
     * stays as it was.
     */
    private fun fetchFavorites(filters: List<FilterDto>) {
        brandService.getFavoriteIds()
            .map { storedFavIds ->
                filters.map { item ->
                    FavoriteState(
                        id = item.id,
                        name = item.name,
                        isFavorite = storedFavIds.contains(item.id)
                    )
                }.associateBy { it.favoriteId }
            }
            .bindToLifecycle()
            .subscribe(
                { favoritesState ->
                    val state = state as BookingState.BookingContent
                    setState(state.copy(favoriteStates = favoritesState))
                },
                {
                    errorWithCause(TAG, it, "Error fetching favorites")
                })
            .track()
    }

    /**
     * Each available filter gets its selected flag from whether the saved selection contains it.
     * An empty list or an error gives BookingEmpty. Otherwise the selected filters join
     * selectedFilters, content is shown with the session status, and favorites are fetched for the
     * same list.
     */
    private fun loadFilters() {
        Single.just(classesScheduleFilterData.getAvailableFilters())
            .map { filters ->
                filters.map { filter ->
                    filter.withSelected(classesScheduleFilterData.getSelectedFilters().contains(filter))
                }
            }
            .bindToLifecycle()
            .subscribe(
                {
                    if (it.isEmpty()) {
                        setState(BookingState.BookingEmpty)
                    } else {
                        selectedFilters.addAll(it.filter { it.isSelected })
                        setState(
                            BookingState.BookingContent(
                                filters = it,
                                loggedIn = authService.isSessionActive()
                            )
                        )
                        // Called after setState, so its success handler finds BookingContent to
                        // copy.
                        fetchFavorites(it)
                    }
                },
                {
                    setState(BookingState.BookingEmpty)
                }
            )
            .track()
    }

    override fun onViewEvent(event: FilterEvent) {
        when (event) {
            is FilterEvent.DismissFilterSheetEvent -> {
                // Order on dismiss: save, track, publish, then navigate back. The published event
                // carries the selectedFilters list itself.
                classesScheduleFilterData.saveFilters(selectedFilters)
                trackFilterSelection()
                communicationBroker.publish(ViewEvent.FilterUpdate(selectedFilters))
                navigate(NavigationAction.DisplayScreen("previous"))
            }
            is FilterEvent.ApplyFiltersEvent -> {
                // Navigates back without saving, tracking or publishing the selection.
                navigate(NavigationAction.DisplayScreen("previous"))
            }
            is FilterEvent.FilterToggleEvent -> {
                val selectedFilter = event.filter
                // The new value is the inverse of the flag on the filter the view sent. Example:
                // tapping an unselected filter gives true, adds the updated copy to
                // selectedFilters and swaps it into the displayed list.
                val isSelected = !selectedFilter.isSelected
                val updatedFilter = selectedFilter.withSelected(isSelected)

                if (isSelected) {
                    selectedFilters.add(updatedFilter)
                } else {
                    // Removes the filter as the view sent it, still flagged selected, which is the
                    // form in which selected entries are stored.
                    selectedFilters.remove(event.filter)
                }

                val bookingContent = state as BookingState.BookingContent
                val updatedContent = bookingContent.copy(filters =
                    bookingContent.filters.replaceWhere(updatedFilter) {
                        it == updatedFilter
                    }
                )

                setState(updatedContent)
            }
            is FilterEvent.ClearFiltersEvent -> {
                // Filters are loaded only while no content is shown yet
                if (state == BookingState.BookingLoading || state == BookingState.BookingEmpty) {
                    setState(BookingState.BookingOffline)
                    loadFilters()
                } else {
                    // Any other state is emitted again unchanged.
                    setState(state)
                }
            }
            is FilterEvent.FilterItemFavoriteEvent -> {
                toggleFavorite(event.favoriteState, event.item)
            }
            is FilterEvent.ToggleFiltersVisibilityEvent -> {
                updateViewType(event)
            }
        }
    }
}

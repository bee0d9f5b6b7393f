/*
 * Drives a schedule filter screen by turning UI events into view states and keeping a mutable list
 * of the filters the user has selected. The first InitEvent seeds that list, then loads the
 * offered filters, marks each one as selected when the list contains it, and afterwards fetches
 * favorite ids to build a map of favorite states keyed by id. Favorite toggles update that map at
 * once with a loading flag, then either keep the new value or restore the old one. Reset reports
 * the selection to analytics, posts it on the communication bus and navigates back. The toggle,
 * section and favorite handlers cast state to Content, so they expect content to be on screen.
 */
package com.cyvator.logic.booking

import com.cyvator.core.ErrorHandler
import com.cyvator.core.FavoriteState
import analytics.event.AnalyticsTracker as EventTracker
import com.cyvator.core.analytics.FavoriteEvent
import com.cyvator.core.analytics.FilterEvent
import com.cyvator.core.analytics.mappers.toAnalyticsClass
import com.cyvator.core.analytics.mappers.toAnalyticsInstructor
import com.cyvator.core.analytics.mappers.toAnalyticsUser
import com.cyvator.core.booking.ClassesScheduleFilterContract
import com.cyvator.core.booking.ClassesScheduleFilterContract.Event
import com.cyvator.core.booking.ClassesScheduleFilterContract.ViewState
import app.booking.model.SearchCategory as FilterCategory
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.FilterScreenInfo
import rx.applyCompletableSchedulers
import rx.applySchedulers
import extensions.replaceWhere as replace
import com.cyvator.core.mvp.NavigationAction as ViewAction
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.logic.BusEvent
import bus.CommunicationBusProvider
import app.services.AuthService
import com.cyvator.logic.services.BrandService
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class ClassesScheduleFilterViewModel(
        schedulersProvider: SchedulersProvider,
        private val communicationBroker: CommunicationBusProvider,
        private val brandService: BrandService,
        private val authService: AuthService,
        private val errorHandler: ErrorHandler,
        private val eventTracker: EventTracker
) : ClassesScheduleFilterContract.ViewModel(schedulersProvider) {

    /**
     * Assigned only by the first InitEvent, so later inits keep the user's selection; a Reset
     * before any InitEvent throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedFilters: MutableList<FilterDto>

    override fun onEvent(event: Event) {
        when (event) {
            is Event.FilterToggleEvent -> {
                val selected = event.filter.isSelected
                val newFilter = event.filter.withSelected(!selected)

                // An unselected filter is added as its selected copy; a selected one is removed by
                // equality with the event's filter, which is the copy stored earlier.
                if (!selected) {
                    selectedFilters.add(newFilter)
                } else {
                    selectedFilters.remove(event.filter)
                }

                val previousList = state as ViewState.Content

                // Only list entries that compare equal to newFilter are swapped, so FilterDto
                // equality decides which row changes.
                sendState(previousList.copy(filters = previousList.filters.replace(newFilter) { it == newFilter }))
            }

            is Event.ToggleFiltersVisibilityEvent -> toggleSection(event)

            is Event.InitEvent -> {
                if (!::selectedFilters.isInitialized) {
                    selectedFilters = event.data.selectedFilters?.toMutableList() ?: mutableListOf()
                }

                // Initial and Error lead to a fresh load, so an error screen can be retried; any
                // other state is resent unchanged, letting a reattached view redraw without
                // reloading.
                when (state) {
                    ViewState.Initial, ViewState.Error -> {
                        sendState(ViewState.Loading)
                        loadFilters(event.data)
                    }
                    else -> sendState(state)
                }
            }

            is Event.Reset -> {
                trackSelectedFilters()
                // The selection list is posted as is, and analytics is tracked before navigation
                // closes the screen.
                communicationBroker.post(BusEvent.FiltersChanged(selectedFilters))
                sendNavigation(ViewAction.NamedAction("previous"))
            }

            is Event.Close -> sendNavigation(ViewAction.NamedAction("previous"))

            is Event.FilterItemFavoriteEvent -> {
                toggleFavorite(event.favoriteState, event.item)
            }
        }
    }

    private fun toggleFavorite(favoriteState: FavoriteState, dto: FilterDto) {
        val isFavorite = favoriteState.isFavorite
        // Show the new favorite state as loading while the request runs
        val request = buildToggleRequest(favoriteState, dto)
                .doOnSubscribe {
                    val data = state as ViewState.Content
                    val mutableMap = data.favoriteStates.toMutableMap()
                    mutableMap[favoriteState.id] = favoriteState.copy(isFavorite = !isFavorite, isLoading = true)
                    sendState(data.copy(favoriteStates = mutableMap))

                }

        val disposable = request
                .applyCompletableSchedulers(schedulersProvider)
                .subscribe({
                    val data = state as ViewState.Content
                    val mutableMap = data.favoriteStates.toMutableMap()
                    mutableMap[favoriteState.id] = favoriteState.copy(isFavorite = !isFavorite, isLoading = false)
                    sendState(data.copy(favoriteStates = mutableMap))


                }, {
                    Timber.tag("Filter Screen").e(it)
                    sendNavigation(ViewAction.ShowError(errorHandler.getErrorMessage(it)))

                    // Restore the previous favorite state on failure
                    val data = state as ViewState.Content
                    val mutableMap = data.favoriteStates.toMutableMap()
                    mutableMap[favoriteState.id] = favoriteState.copy(isFavorite = isFavorite, isLoading = false)
                    sendState(data.copy(favoriteStates = mutableMap))

                })

        addDisposable(disposable)
    }

    /**
     * The current flag goes to the service, while analytics records the new value !isFavorite, and
     * only after the call completes.
     */
    private fun buildToggleRequest(favoriteState: FavoriteState, dto: FilterDto): Completable {
        val isFavorite = favoriteState.isFavorite

        return when (dto) {
            is FilterDto.Class -> {
                brandService.toggleClassFavorite(favoriteState.id, favoriteState.name, isFavorite)
                        .doOnComplete { eventTracker.track(FavoriteEvent.ClassToggled(dto.entity.toAnalyticsClass(), "Filter Screen", !isFavorite)) }
            }

            is FilterDto.Instructor -> {
                brandService.toggleInstructorFavorite(favoriteState.id, favoriteState.name, isFavorite)
                        .doOnComplete { eventTracker.track(FavoriteEvent.InstructorToggled(dto.entity.toAnalyticsInstructor(), "Filter Screen", !isFavorite)) }
                        .doOnError { Timber.tag("Filter Screen").e(it) }
            }

            is FilterDto.Time -> Completable.error(Error("Can't favorite time slot."))
        }
    }

    private fun toggleSection(filterCategory: Event.ToggleFiltersVisibilityEvent) {

        val data = state as ViewState.Content

        // Every category other than INSTRUCTOR flips the classes section.
        val newData = if (filterCategory.filterCategory == FilterCategory.INSTRUCTOR) {
            data.copy(isInstructorsListCollapsed = !data.isInstructorsListCollapsed)
        } else {
            data.copy(isClassesListCollapsed = !data.isClassesListCollapsed)
        }

        sendState(newData)
    }

    private fun trackSelectedFilters() {

        val names = selectedFilters.map { it.name }

        // Sends the names of the selected filters together with the current user.
        eventTracker.track(FilterEvent.FiltersApplied(authService.currentUser().toAnalyticsUser(), names))
    }

    private fun loadFilters(info: FilterScreenInfo) {
        // The filters are already in memory, and selection is marked with contains, which relies
        // on FilterDto equality.
        val single = Single.just(info.availableFilters)
                .map { list -> list.map { dto -> dto.withSelected(selectedFilters.contains(dto)) } }

        val disposable = single.applySchedulers(schedulersProvider)
                .subscribe(
                        {
                            // An empty filter list is shown as Error, so the next InitEvent tries
                            // loading again.
                            if (it.isEmpty()) {
                                sendState(ViewState.Error)
                            } else {
                                sendState(ViewState.Content(filters = it, isLoggedIn = authService.isLoggedIn()))

                                // Favorites are requested only after Content has been sent,
                                // because their handler casts state to Content.
                                refreshFavoriteStates(it)
                            }
                        }, {
                    sendState(ViewState.Error)
                }
                )

        addDisposable(disposable)
    }

    private fun refreshFavoriteStates(it: List<FilterDto>) {
        val disposable = brandService.getAllFavorites()
                .map { favoriteIds ->
                    it.map { dto -> FavoriteState(dto.id, dto.name, favoriteIds.contains(dto.id)) }
                            .associateBy { favorite -> favorite.id }
                }
                .applySchedulers(schedulersProvider)
                .subscribe({

                    val data = state as ViewState.Content

                    sendState(data.copy(favoriteStates = it))
                }, {
                    // A failure is only logged, so content stays on screen without favorite
                    // states.
                    Timber.e(it)
                })

        addDisposable(disposable)
    }

    companion object
}

/*
 * Drives a filter screen. Options come either from the init event's data or from the repository's
 * playlist categories. Fetched categories are kept only if a title contains one of FilterKeywords
 * and the category has values. Toggling flips one value's selection inside its parent, and
 * expansion is stored per id. The reset event tracks the grouped options, publishes them on the
 * result channel and closes the screen.
 */
package com.cyvator.logic.video

import analytics.event.AnalyticsTracker
import analytics.event.VideoApplyFiltersEvent
import app.factory.main.ResultChannel
import app.brand.Brand
import app.mapper.groupFiltersByName
import app.mapper.toVideoFilterDto
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import app.videoplayer.state.VideoFilterEvent
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.FilterKeywords
import com.cyvator.core.mvp.NavigationAction as ViewAction
import com.cyvator.core.video.VideosFilterContract
import com.cyvator.logic.ViewEvent
import rx.RxUtils
import extensions.replaceMatching
import extensions.updateMatching

class VideosFilterViewModel(
    schedulersProvider: SchedulerProvider,
    private val zypeService: VideoRepository,
    private val communicationBusProvider: ResultChannel,
    private val errorHandler: ErrorMessageProvider,
    private val brand: Brand,
    private val eventTracker: AnalyticsTracker,
) : VideosFilterContract.ViewModel(schedulersProvider) {
    /**
     * Fetches categories for the brand's configured playlist and maps them to filter options. Both
     * the success and error paths set isLoading to false.
     */
    private fun fetchFilterOptions() {
        val disposable = RxUtils
            .applySchedulers(zypeService.getPlaylist(brand.zypeConfig.brand), schedulersProvider)
            .map {
                // Null categories become an empty list, so state gets no options instead of an
                // error.
                it.categories.orEmpty()
            }
            .subscribe(
                { response ->
                    val values = response.map { dto ->
                        dto.toVideoFilterDto()
                    }.filter { parent ->
                        FilterKeywords.keywords.any { parent.title.contains(it, ignoreCase = true) } &&
                            parent.values.isNotEmpty()
                    }
                    setState(
                        state.copy(
                            options = values,
                            isLoading = false,
                        ),
                    )
                },
                {
                    errorWithCause("VideosFilterViewModel", it, "Error fetching Zype playlist")
                    setState(
                        state.copy(
                            isLoading = false,
                            errorMessage = errorHandler.getErrorMessageOrFallback(it, false),
                        ),
                    )
                },
            )
        addDisposable(disposable)
    }

    override fun onViewEvent(event: VideoFilterEvent) {
        when (event) {
            is VideoFilterEvent.VideoFilterInit -> {
                // Filters supplied with the init data skip the network call entirely.
                if (event.data.filters.isNotEmpty()) {
                    setState(
                        state.copy(
                            options = event.data.filters,
                            isLoading = false,
                        ),
                    )
                } else {
                    fetchFilterOptions()
                }
            }
            is VideoFilterEvent.VideoFilterShowAllToggled -> {
                setState(
                    state.copy(
                        expandedOptions = state.expandedOptions.toMutableMap().apply { put(event.id, event.expanded) },
                    ),
                )
            }
            is VideoFilterEvent.VideoFilterOptionToggled -> {
                // The event carries the value as the view showed it, so the stored copy gets the
                // opposite isSelected.
                val newValue = event.value.run {
                    this.copy(isSelected = !isSelected)
                }
                // The parent is found by parentId, and the value within it is matched by title
                // rather than by identity.
                val newState = state.copy(
                    options = state.options.updateMatching({ parent ->
                        parent.id == event.value.parentId
                    }, { parent ->
                        parent.copy(
                            values = parent.values.replaceMatching(newValue, { value ->
                                value.title == event.value.title
                            }),
                        )
                    }),
                )
                setState(newState)
            }
            is VideoFilterEvent.VideoFilterReset -> {
                // This branch clears no selections: it tracks the current options grouped by name,
                // then hands them to other screens through the result channel before closing.
                eventTracker.track(VideoApplyFiltersEvent(state.options.groupFiltersByName()))
                communicationBusProvider.publish(ViewEvent.VideoFilterUpdates(state.options))
                navigate(ViewAction.CloseScreen())
            }
        }
    }

    companion object
}

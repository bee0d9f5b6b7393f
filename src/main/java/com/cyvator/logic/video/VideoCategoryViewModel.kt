/*
 * Loads the videos of one playlist into paginated view state and keeps that state in step with
 * view events and results from a shared bus. An Init event stores the playlist and starts the
 * first fetch, and each later fetch asks for the page after the current one using the selected
 * filters. A filter change from the bus resets the list and fetches again, and a bookmark update
 * from the bus replaces the matching entry. Bookmark toggles change the list before the request
 * finishes and restore the original entry if it fails. Init must come before Reload, Retry or a
 * filter change, because fetching reads the lateinit category.
 */
package com.cyvator.logic.video

import app.factory.main.ResultChannel
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import logging.verbose
import app.videoplayer.state.ChartEntryItem as VideoCategoryEvent
import api.model.ContentQuery
import api.model.Pagination
import app.mapper.PaginatedViewState
import app.mapper.groupFiltersByName
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.VideoCategoryContract
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilterDto
import com.cyvator.core.video.entities.VideoFilters
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.logic.ViewEvent
import rx.applyCompletable
import rx.applyObservable
import rx.applySingle

class VideoCategoryViewModel(
    schedulersProvider: SchedulerProvider,
    private val zypeService: VideoRepository,
    private val communicationBusProvider: ResultChannel,
    private val errorHandler: ErrorMessageProvider
) : VideoCategoryContract.ViewModel(schedulersProvider) {

    /**
     * Set once by the first Init event. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var category : VideosPlaylistDto
    /**
     * Empty until the first filter update. It is sent with every fetch and handed to the filters
     * screen.
     */
    private var filters = listOf<VideoFilterDto>()

    init {
        subscribeToBusEvents()
    }

    /**
     * When a response has no pagination, a Pagination is built from the requested page number and
     * the response size. For example, 20 videos on requested page 3 give current 3 with size 20.
     */
    private fun fetchCategoryVideos() {
        val playlistType = category.playlistType
        val playlistId = category.id
        // Asks for the page after the current one, so page 3 follows page 2. Filters are grouped
        // by name, and groups with no values are left out of the query.
        zypeService.getVideos(
            playlistType,
            ContentQuery(page = state.videos.page.current + 1, perPage = 100, playlistId = playlistId, includeCategories = filters.groupFiltersByName().filterValues { it.isNotEmpty() })
        )
            .applySingle(providers)
            .doOnSubscribe {
                // Turns loading on and clears any earlier error before the request goes out.
                setState { copy(videos = videos.withError(isLoading = true, errorMessage = null)) }
            }
            .subscribe({ page ->
                setState { copy(videos = videos.appendPage(page.response, page.pagination ?: Pagination(state.videos.page.current + 1, null, null, page.response.size, 0))) }
            }, {
                "VideoCategoryViewModel".errorWithCause(it, "Error getting videos from zype")
                // On failure, loading is turned off and the message comes from the error provider,
                // which falls back when it has none.
                setState {
                    copy(
                        videos = videos.withError(
                            isLoading = false,
                            errorMessage = errorHandler.getErrorMessageOrFallback(
                                it, false
                            )
                        )
                    )
                }
            })
            .addTo()
    }

    /**
     * Gives removeItem the updated video and a match on id, so the entry is found by id rather
     * than by equality.
     */
    private fun updateVideo(videoUpdate: ViewEvent.VideoBookmarkUpdate) {
        val video = videoUpdate.video
        setState {
            copy(
                videos = videos.removeItem(video) {
                    return@removeItem it.id == video.id
                }
            )
        }
    }

    /**
     * An identical list returns early, so nothing is fetched again. Otherwise the list state is
     * reset and the count of selected values is stored. For example, one filter with 1 selected
     * value and another with 2 give 3.
     */
    private fun applyFilters(evNent: ViewEvent.VideoFilterUpdates) {
        val newFilters = evNent.options
        if(newFilters == filters) return
        filters = newFilters
        setState { withFilters(PaginatedViewState(),newFilters.flatMap { it.values }.filter { it.isSelected }.count()) }
        fetchCategoryVideos()
    }

    /**
     * Called from init, so bus results are handled from construction. Result types other than the
     * two handled here are only logged.
     */
    private fun subscribeToBusEvents() {
        communicationBusProvider.results
            .applyObservable(providers)
            .subscribe({
                when (it) {
                    is ViewEvent.VideoBookmarkUpdate -> this.updateVideo(it)
                    is ViewEvent.VideoFilterUpdates -> this.applyFilters(it)
                    else -> verbose("VideoCategoryViewModel","Unhandled ResultEvent (${it})")
                }
            }, {
                "VideoCategoryViewModel".errorWithCause(it, "Error receiving bookmark update")
            })
            .addTo()
    }

    /**
     * The bookmark flag is flipped and marked in flight when the request starts. Success changes
     * nothing more. Failure puts back the original video and shows an error screen.
     */
    private fun toggleVideoBookmark(videoDto: VideoDto) {
        zypeService.toggleVideoBookmarkState(videoDto)
            .applyCompletable(providers)
            .doOnSubscribe {
                val bookmarkState = videoDto.bookmarkState
                val newBookmarkState = BookmarkState(
                    isBookmarked = !bookmarkState.isBookmarked,
                    inFlight = true
                )
                val newDto = videoDto.copy(bookmarkState = newBookmarkState)
                setState {
                    copy(videos = videos.removeItem(newDto) {
                        it.id == videoDto.id
                    })
                }
            }
            .subscribe({
            }, {
                "VideoCategoryViewModel".errorWithCause(
                    it,
                    "Error toggling video bookmark with video id ${videoDto.id}"
                )

                setState {
                    copy(videos = videos.removeItem(videoDto) {
                        it.id == videoDto.id
                    })
                }

                navigate(
                    NavigationAction.DisplayError(
                        errorMessage = errorHandler.getErrorMessageOrFallback(it, false)
                    )
                )
            })
            .addTo()
    }

    override fun onViewEvent(viewEvent: VideoCategoryEvent) {
        when (viewEvent) {
            is VideoCategoryEvent.Init -> {
                // A repeated Init is ignored, so the stored playlist stays the same and no second
                // first-page fetch starts.
                if (!this::category.isInitialized) {
                    this.category = viewEvent.category
                    fetchCategoryVideos()
                }
            }
            is VideoCategoryEvent.Reload -> fetchCategoryVideos()
            is VideoCategoryEvent.ToggleBookmark -> toggleVideoBookmark(viewEvent.video)
            is VideoCategoryEvent.Retry -> fetchCategoryVideos()
            is VideoCategoryEvent.ShowFilters ->
                navigate(NavigationAction.DisplayScreen("filters", VideoFilters(filters)))
        }
    }
}

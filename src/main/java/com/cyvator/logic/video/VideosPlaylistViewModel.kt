/*
 * Loads the child playlists of one playlist from the repository, page by page, and writes the
 * results into the view state. View events decide when to fetch. The first load event stores the
 * playlist, and close or refresh events fetch again for that same playlist. Each fetch reads the
 * current page from state and requests the next one. On success it appends the mapped items; on
 * failure it records an error message.
 */
package com.cyvator.logic.video

import api.model.ContentQuery
import api.model.SortOrder
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.video.VideosPlaylistContract
import com.cyvator.core.video.entities.VideosPlaylistDto
import app.mapper.toVideosPlaylistDto
import api.model.Pagination
import app.videoplayer.state.PlaylistEvent
import rx.applySchedulers
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause

class VideosPlaylistViewModel(
    schedulersProvider: SchedulerProvider,
    private val zypeService: VideoRepository,
    private val errorHandler: ErrorMessageProvider
) : VideosPlaylistContract.ViewModel(schedulersProvider) {

    /**
     * Set only by the first PlaylistLoad event, so close or refresh events must come after a load.
     */
    private lateinit var playlist: VideosPlaylistDto

    override fun onViewEvent(event: PlaylistEvent) {
        when (event) {
            is PlaylistEvent.PlaylistLoad -> {
                // Only the first load sets the playlist and starts fetching
                if (!::playlist.isInitialized) {
                    playlist = event.playlist
                    fetchPlaylist()
                }
            }
            is PlaylistEvent.PlaylistClose -> {
                fetchPlaylist()
            }
            is PlaylistEvent.PlaylistRefresh -> {
                fetchPlaylist()
            }
        }
    }

    private fun fetchPlaylist() {

        // Asks for the page after the one in state, sorted ascending by priority under this
        // playlist's id; for example, a current page of 2 requests page 3.
        val request = ContentQuery(parentId = playlist.id, order = SortOrder.ASCENDING,  sort = "priority", page = state.contentState.page.current+1)

        val disposable = zypeService.getPlaylists(request)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                // Sets the content state to withError(true, null) when the request is subscribed,
                // before any result arrives.
                setState(state.copy(contentState = state.contentState.withError(true, null)))
            }
            .subscribe(
                { chartAndPagination ->
                    setState(state.copy(contentState = state.contentState.appendPage(chartAndPagination.response.map { it.toVideosPlaylistDto() }, chartAndPagination.pagination ?: Pagination(state.contentState.page.current + 1, null, null, chartAndPagination.response.size, 0))))
                },
                { error ->
                    errorWithCause(TAG, error, "Error getting Zype playlist")
                    // Logs the failure, then stores the provider's message (or its fallback) with
                    // the flag set to false.
                    setState(state.copy(contentState = state.contentState.withError(false, errorHandler.getErrorMessageOrFallback(error, false))))
                })

        // Registers the subscription with the base view model.
        addDisposable(disposable)
    }

    companion object {
        const val TAG = "VideosPlaylistViewModel"
    }
}

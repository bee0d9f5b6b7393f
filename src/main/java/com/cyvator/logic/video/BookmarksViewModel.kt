/*
 * Loads the user's bookmarked videos into screen state and keeps that list matching bookmark
 * changes that are published on a shared result channel. It also handles the view's remove, back,
 * edit-mode and retry events. On construction it starts one load and one channel subscription.
 * Each Rx chain is bound to the lifecycle scheduler and disposed when the view model is cleared.
 * Every change goes through setState with a copy of the current state, so the video list, loading
 * flag and error message are the shared state.
 */
package com.cyvator.logic.video

import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.video.BookmarksContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import rx.bindToLifecycle
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import app.videoplayer.state.BookmarksEvent

class BookmarksViewModel(
    private val zypeService: VideoRepository,
    private val communicationBusProvider: ResultChannel,
    private val errorHandler: ErrorMessageProvider,
    schedulersProvider: SchedulerProvider
) : BookmarksContract.ViewModel(schedulersProvider) {

    init {
        fetchBookmarks()
        subscribeToBookmarks()
    }

    /**
     * A success replaces the whole list and clears loading. A failure logs the error and stores a
     * user-facing message. This method never sets isLoading to true, so Retry does that before
     * calling it.
     */
    private fun fetchBookmarks() {
        zypeService.getBookmarksWithVideos()
            .bindToLifecycle(schedulersProvider)
            .subscribe(
                { bookmarks ->
                    setState(state.copy(videos = bookmarks, isLoading = false))
                },
                { error ->
                    errorWithCause(TAG, error, "Error fetching Bookmarks from Zype")
                    setState(
                        state.copy(isLoading = false, errorMessage = errorHandler.getErrorMessage(error))
                    )
                }
            ).disposeOnCleared()
    }

    /**
     * Matching is by id, so every entry with the video's id leaves the list. Errors are only
     * logged.
     */
    private fun removeBookmark(video: VideoDto) {
        zypeService.toggleVideoBookmarkState(video)
            // The video is removed from the list as soon as the request starts
            .doOnSubscribe {
                setState(
                    state.copy(videos = state.videos?.filter { it.id != video.id })
                )
            }
            .bindToLifecycle(schedulersProvider)
            .subscribe(
                { },
                { error -> errorWithCause(TAG, error, "Error removing bookmarked video") }
            )
            .disposeOnCleared()
    }

    private fun subscribeToBookmarks() {
        communicationBusProvider.results
            .bindToLifecycle(schedulersProvider)
            .filter { it is ViewEvent.VideoBookmarkUpdate }
            .map { it as ViewEvent.VideoBookmarkUpdate }
            .subscribe({ event ->
                val video = event.video

                // A bookmarked video is appended to the end of the list, or becomes a one-item
                // list when the list is null. An unbookmarked one is filtered out by id. For
                // example, with [A, B], an update for B unbookmarked gives [A], and an update for
                // C bookmarked gives [A, B, C].
                val filteredVideos = if (video.bookmarkState.isBookmarked)
                    state.videos?.toMutableList()?.apply { add(video) } ?: listOf(video)
                else state.videos?.filter { it.id != video.id }

                setState(state.copy(videos = filteredVideos))
            },
                { error -> errorWithCause(TAG, error, "Error receiving bookmark updates") }
            )
            .disposeOnCleared()
    }

    override fun onViewEvent(event: BookmarksEvent) {
        when (event) {
            is BookmarksEvent.RemoveVideo -> {
                removeBookmark(event.video)
            }
            is BookmarksEvent.Back -> navigate(NavigationAction.CloseScreen())
            is BookmarksEvent.ToggleEditMode -> {
                setState(state.copy(isEditMode = !state.isEditMode))
            }
            is BookmarksEvent.Retry -> {
                // The old error is cleared and loading is shown first, because fetchBookmarks only
                // ever sets isLoading back to false.
                setState(
                    state.copy(isLoading = true, errorMessage = null)
                )
                fetchBookmarks()
            }
        }
    }

    companion object {
        private const val TAG = "BookmarksViewModel"
    }
}

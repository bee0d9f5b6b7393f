/*
 * Defines the category screen's actions and paginated view state, plus an abstract view model
 * base. The base works on VideoState and ChartEntryItem and adds helpers for scheduler access,
 * state updates and subscription tracking.
 */
package com.cyvator.core.video

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.mapper.PaginatedViewState as ContentState
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideosPlaylistDto
import app.videoplayer.state.ChartEntryItem
import app.videoplayer.state.VideoState
import io.reactivex.disposables.Disposable

interface VideoCategoryContract {

    sealed class Action {
        data class LoadCategory(val category: VideosPlaylistDto) : Action()
        data class ToggleVideoBookmark(val video: VideoDto) : Action()
        object ClearFilters : Action()
        object ApplyFilters : Action()
        object OpenFilters : Action()
    }

    /**
     * Starts with a default ContentState of videos and zero selected filters.
     */
    data class ViewState(
        val contentState: ContentState<VideoDto> = ContentState(),
        val selectedFiltersCount : Int = 0
    )

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<VideoState, ChartEntryItem>(VideoState(), schedulersProvider) {
        /**
         * Returns the base's schedulersProvider under a protected name. The getter reads it on
         * every access.
         */
        protected val providers: SchedulersProvider
            get() = schedulersProvider

        /**
         * Runs the lambda with the current state as receiver and passes the result to the base
         * setState. Because the parameter is a function type, this overload does not clash with
         * the one taking a VideoState.
         */
        protected fun setState(update: VideoState.() -> VideoState) = setState(state.update())

        /**
         * Registers the receiver Disposable with the base via addDisposable.
         */
        protected fun Disposable.addTo() = addDisposable(this)
    }
}

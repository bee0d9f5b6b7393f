/*
 * Defines what the bookmarks screen can do and show: three action types, an immutable view state,
 * and an abstract view model base. Concrete view models extend that base, which starts from a
 * default BookmarksState and gets the scheduler provider.
 */
package com.cyvator.core.video

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.video.entities.VideoDto
import app.videoplayer.state.BookmarksEvent
import app.videoplayer.state.BookmarksState
import io.reactivex.disposables.Disposable

interface BookmarksContract {

    sealed class Action {
        data class RemoveVideo(val video: VideoDto) : Action()
        object ToggleEditMode : Action()
        object Refresh : Action()
    }

    /**
     * A fresh state has isLoading true and no error. videos stays null until it is set, which is
     * separate from an empty list.
     */
    data class ViewState(
            val isLoading: Boolean = true,
            val videos: List<VideoDto>? = null,
            val isInEditMode: Boolean = false,
            val errorMessage: String? = null
    )

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<BookmarksState, BookmarksEvent>(BookmarksState(), schedulersProvider) {
        /**
         * Call this on any subscription's Disposable to register it with the base's addDisposable.
         */
        protected fun Disposable.disposeOnCleared() = addDisposable(this)
    }
}

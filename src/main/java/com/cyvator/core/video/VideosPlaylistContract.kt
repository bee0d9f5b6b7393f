/*
 * Defines the events and state for a video playlist screen and an abstract view model whose state
 * and events are PlaylistViewState and PlaylistEvent, starting from a default PlaylistViewState.
 */
package com.cyvator.core.video

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.mapper.PaginatedViewState as ContentState
import com.cyvator.core.video.entities.VideosPlaylistDto
import app.videoplayer.state.PlaylistEvent
import app.videoplayer.state.PlaylistViewState

interface VideosPlaylistContract {

  sealed class ViewEvent {
    data class LoadPlaylist(val playlist: VideosPlaylistDto): ViewEvent()
    object Reset: ViewEvent()
    object Dismiss: ViewEvent()
  }

  data class ViewState(
    val contentState: ContentState<VideosPlaylistDto> = ContentState()
  )

  /**
   * Subclasses supply the schedulers provider here, and it is passed straight on to BaseViewModel.
   */
  abstract class ViewModel(schedulersProvider: SchedulersProvider) :
    BaseViewModel<PlaylistViewState, PlaylistEvent>(PlaylistViewState(), schedulersProvider)
}

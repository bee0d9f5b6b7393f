/*
 * Defines the events and state for a video filter screen and an abstract view model for it, whose
 * state and events are VideoFilterViewState and VideoFilterEvent, starting from a default
 * VideoFilterViewState.
 */
package com.cyvator.core.video

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.video.entities.VideoFilterDto
import com.cyvator.core.video.entities.VideoFilterValueDto
import com.cyvator.core.video.entities.VideoFilters
import app.videoplayer.state.VideoFilterEvent
import app.videoplayer.state.VideoFilterViewState

interface VideosFilterContract {

  sealed class ViewEvent {
    data class Init(val data: VideoFilters): ViewEvent()
    data class OptionValueToggled(val value: VideoFilterValueDto): ViewEvent()
    /**
     * Carries an option id with its expanded flag, matching expandedOptions below, which is
     * likewise keyed by String with Boolean values.
     */
    data class ShowAllToggled(val id: String, val isExpanded: Boolean): ViewEvent()
    object Reset: ViewEvent()
  }

  data class ViewState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val options: List<VideoFilterDto> = emptyList(),
    val expandedOptions: Map<String, Boolean> = emptyMap()
  )

  abstract class ViewModel(schedulersProvider: SchedulersProvider) :
    BaseViewModel<VideoFilterViewState, VideoFilterEvent>(VideoFilterViewState(), schedulersProvider)
}

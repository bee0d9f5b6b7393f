/*
 * Turns player events into state and analytics. Loading a video first reads its saved playback
 * state, then for live videos resolves a live URL, and writes the video, stream URL and position
 * into state. Each saved position is persisted and checked against the video duration to track a
 * completion event once per loaded video. Play and pause start and stop a one-second timer that
 * tracks a play event after 30 counted seconds. watchTime and completeTracked persist across
 * events, and watchTime is not reset when another video is loaded.
 */
package com.cyvator.logic.video

import analytics.event.AnalyticsTracker
import analytics.event.VideoPlayCompleteEvent
import analytics.event.VideoPlayEvent
import app.cache.mapping.VideoStateEntity
import app.model2.toVideoParams
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import app.videoplayer.state.PlayerEvent
import com.cyvator.core.video.VideoPlayerContract
import com.cyvator.core.video.entities.VideoDto
import rx.RxUtils
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class VideoPlayerViewModel(
    schedulersProvider: SchedulerProvider,
    private val zypeService: VideoRepository,
    private val eventTracker: AnalyticsTracker,
) : VideoPlayerContract.ViewModel(schedulersProvider) {

    /**
     * Kept so a pause can dispose the running timer and startWatchTimer can tell whether one is
     * already active.
     */
    private var watchTimeSubscription: Disposable? = null
    /**
     * Seconds counted while playing; it accumulates across pauses and ends at 30 once the timer
     * completes.
     */
    private var watchTime = 0L
    /**
     * Guards the completion event so it is tracked once; it is cleared only when a different video
     * is loaded.
     */
    private var completeTracked = false


    /**
     * On success the position passed in from the saved state is kept; on failure the built stream
     * URL is used and playbackPosition keeps whatever value state already held.
     */
    private fun fetchLiveVideo(video: VideoDto, playbackPosition: Long) {
        val id = video.id
        val disposable = RxUtils
            .applySchedulers(zypeService.getLiveVideoUrl(id), schedulersProvider)
            .subscribe(
                { liveVideoResponse ->
                    val url = liveVideoResponse.response.vmapData
                    val newState = this.state.copy(
                        video = video,
                        videoUrl = url,
                        playbackPosition = (playbackPosition),
                    )
                    setState(newState)
                },
                { error ->
                    errorWithCause("VideoPlayerViewModel", error, "Error fetching live video with id $id")
                    val url = zypeService.buildStreamUrl(id)
                    val newState = this.state.copy(
                        video = video,
                        videoUrl = url,
                    )
                    setState(newState)
                },
            )

        addDisposable(disposable)
    }

    /**
     * Saved state is read first so playback can resume. Live videos continue to fetchLiveVideo
     * with that position, and other videos get the built stream URL at once. On error the video
     * still plays from the built URL, but no saved position is restored.
     */
    private fun fetchVideo(video: VideoDto) {
        val id = video.id
        val disposable = RxUtils
            .applySchedulers(zypeService.getVideoState(id), schedulersProvider)
            .subscribe(
                { videoState ->
                    if (video.isLive) {
                        fetchLiveVideo(video, videoState.playbackPosition)
                    } else {
                        val url = zypeService.buildStreamUrl(id)
                        val newState = this.state.copy(
                            video = video,
                            videoUrl = url,
                            playbackPosition = videoState.playbackPosition,
                        )
                        setState(newState)
                    }
                },
                { error ->
                    val url = zypeService.buildStreamUrl(id)
                    errorWithCause("VideoPlayerViewModel", error, "Error fetching video with id ${video.id}")
                    val newState = this.state.copy(
                        video = video,
                        videoUrl = url,
                    )
                    setState(newState)
                },
            )
        addDisposable(disposable)
    }

    private fun updateWatchTime(position: Long) {
        state.video?.run {
            // Runs only when state holds a video; the save is fire-and-forget, so a failed save
            // leaves no trace.
            val saveWatchTime = zypeService.saveVideoState(VideoStateEntity(this.id, position))
            // errors are swallowed, then the call is fired without callbacks
            RxUtils.applyCompletable(saveWatchTime, schedulersProvider).onErrorComplete().subscribe()
        }
    }

    private fun startWatchTimer() {
        // Each tick increments watchTime while takeWhile still sees it below 29. From 0, ticks
        // raise it to 29, the next tick ends the stream, and completion sets 30. After a pause at
        // 12, resuming counts on from 12.
        if (watchTime < 30 && !RxUtils.isActive(watchTimeSubscription)) {
            val disposable = Flowable
                .interval(1L, TimeUnit.SECONDS, schedulersProvider.computation2())
                .takeWhile { watchTime < 29 }
                .observeOn(schedulersProvider.mainThread2())
                .subscribe(
                    {
                        watchTime++
                    },
                    { throwable ->
                        errorWithCause("VideoPlayerViewModel", throwable, "Error updating watch time")
                    },
                    {
                        // 30 seconds watched, track watch video event
                        watchTime = 30
                        // Throws if state has no video when the timer completes.
                        val video = requireNotNull(state.video)
                        eventTracker.track(VideoPlayEvent(video.toVideoParams()))
                    },
                )
            watchTimeSubscription = addDisposable(disposable)
        }
    }

    private fun trackNearEnd(position: Long) {
        state.video?.run {
            // position arrives in milliseconds and is converted to seconds before being subtracted
            // from duration. Example: duration 600 and position 545000 give 600 - 545 = 55, so the
            // event fires.
            val leftTime = this.duration - TimeUnit.MILLISECONDS.toSeconds(position)
            // This fires on the first saved position within the last minute, so the complete event
            // is tracked once per loaded video.
            if (leftTime <= 60 && !completeTracked) {
                completeTracked = true
                eventTracker.track(VideoPlayCompleteEvent(this.toVideoParams()))
            }
        }
    }

    override fun onViewEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.ControlsVisibilityEvent -> {
                setState(state.copy(isControllerVisible = event.visible))
            }
            is PlayerEvent.LoadingStateEvent -> {
                // An error flag survives only while loading is false, so a new loading start
                // clears it.
                setState(state.copy(isLoading = event.loading, playbackError = state.playbackError && !event.loading))
            }
            is PlayerEvent.PlaybackErrorEvent -> {
                errorWithCause("VideoPlayerViewModel", event.error, "Video PlayBack error")
                setState(state.copy(isLoading = false, playbackError = true))
            }
            is PlayerEvent.LoadVideoEvent -> {
                // Reloading the same video is ignored, which also keeps completeTracked set.
                if (state.video != event.video) {
                    completeTracked = false
                    fetchVideo(event.video)
                }
            }
            is PlayerEvent.SavePlaybackStateEvent -> {
                // State is updated first, and the two helpers then read the video from state.
                setState(state.copy(playbackPosition = event.position))
                updateWatchTime(event.position)
                trackNearEnd(event.position)
            }
            is PlayerEvent.PlaybackStateEvent -> {
                if (event.playing) {
                    startWatchTimer()
                } else {
                    // Disposing makes the subscription inactive, so the next play event starts a
                    // fresh timer that continues from the current watchTime.
                    watchTimeSubscription?.dispose()
                }
            }
        }
    }

    companion object
}

/*
 * A view model for a video detail screen that loads subscription plans for an upsell screen,
 * reacts to player intents and to events from a shared result channel, and toggles bookmarks with
 * an immediate local state change. Building it names the analytics screen, subscribes to the
 * result channel and starts a first plans load. A new video, a host brand, a refresh or a close
 * intent each restart that load. Every subscription is registered through addDisposable, and
 * planLoad keeps the current plans load so that a newer one can replace it.
 */
package com.cyvator.logic.video

import analytics.event.AnalyticsTracker
import analytics.event.BookmarkVideoTapEvent
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.NavigationAction.DisplayError
import com.cyvator.core.mvp.NavigationAction.DisplayScreen
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.VideoDetailsContract
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import app.model2.toVideoParams
import rx.RxUtils as ObservableCombiner
import rx.applyCompletableSchedulers
import rx.applyObservableSchedulers
import rx.applySingleSchedulers
import app.services.AuthService
import app.services.ScheduleRepository
import app.services.VideoRepository
import app.mapper.SubscriptionState
import app.brand.Brand
import app.util2.SchedulerProvider
import logging.error
import logging.errorWithCause
import app.videoplayer.state.PlayerIntent
import app.videoplayer.state.PlayerIntent.BackIntent
import app.videoplayer.state.PlayerIntent.CloseIntent
import app.videoplayer.state.PlayerIntent.LoadVideoIntent
import app.videoplayer.state.PlayerIntent.ReloadIntent
import app.videoplayer.state.PlayerIntent.RetryIntent
import io.reactivex.disposables.Disposable

class VideoDetailsViewModel(private val zypeService: VideoRepository,
                            private val authService: AuthService,
                            private val communicationBusProvider: ResultChannel,
                            private val errorHandler: ErrorMessageProvider,
                            private val eventTracker: AnalyticsTracker,
                            private val brandService: ScheduleRepository,
                            schedulersProvider: SchedulerProvider) :
    VideoDetailsContract.ViewModel(schedulersProvider) {

    /** The running plans load; a new load ends it, so an answer without the host brand can't come last. */
    private var planLoad: Disposable? = null

    /**
     * The first plans load reads state.hostBrand as it is at construction. getUpsellPlans later
     * repeats the load with the brand it is given.
     */
    init {
        eventTracker.setScreen("VOD Class Detail Screen")
        subscribeToStateUpdates()
        refreshPlanData()
    }

    /**
     * A stored studio sends the user to the auth screen with the given destination. Without one,
     * the user goes straight to the subscription purchase screen.
     */
    private fun launchAuthOrPurchase(destination: AuthFlowDestination) {
        if (authService.hasStoredStudio()) {
            navigate(DisplayScreen("auth", NavigationParams(destination = destination)))
        } else {
            navigate(DisplayScreen("purchase_subscription"))
        }
    }

    private fun refreshPlanData() {
        // Disposing the earlier load means its answer can no longer navigate after a newer one. An
        // example is an answer requested before getUpsellPlans set the host brand.
        planLoad?.dispose()

        if (!authService.hasStoredStudio()) {

            // Without a stored studio, three sources are combined into one result: VOD
            // subscriptions, all plans and the host brand's plans. state.hostBrand is read only at
            // this moment.
            val disp = ObservableCombiner.combinePlans(
                    zypeService.getVodSubscriptions(),
                    zypeService.getPlans(),
                    zypeService.getPlansForBrand(state.hostBrand),
                    schedulersProvider.io2()
            )
                    .applySingleSchedulers(schedulersProvider)
                    .subscribe(
                            { (firebasePlans, plans, studiosPlans) ->

                                setState(state.copy(isLoading = false))

                                // The three lists of the combined result go into
                                // UpsellScreenParams in the order they arrive.
                                navigate(DisplayScreen("subscriptions_plans_response",
                                        UpsellScreenParams(firebasePlans, plans, studiosPlans)))

                            }, { error ->

                        errorWithCause("VideoDetailsViewModel", error, "Error refreshing plan data")
                        // The error path also clears the loading flag, so the screen does not stay
                        // in loading after showing the error message.
                        setState(state.copy(isLoading = false))
                        navigate(DisplayError(errorHandler.getErrorMessageOrFallback(error, false)))

                    })

            // The disposable is kept so that the next refreshPlanData call can end this load.
            planLoad = addDisposable(disp)

        } else {

            val disp = zypeService.getPlans()
                    .applySingleSchedulers(schedulersProvider)
                    .subscribe(
                            { plans ->

                                setState(state.copy(isLoading = false))

                                // With a stored studio only the general plans are fetched, and the
                                // other two upsell lists are passed as empty.
                                navigate(DisplayScreen("subscriptions_plans_response",
                                        UpsellScreenParams(emptyList(), plans, emptyList())))

                            },
                            { error -> errorWithCause("VideoDetailsViewModel", error, "Error getting Zype plans") }
                    )

            planLoad = addDisposable(disp)
        }

    }

    /**
     * The host brand's own plans are fetched along with the others from now on.
     */
    override fun getUpsellPlans(brand: Brand) {
        // The brand is written into the existing state before the reload because refreshPlanData
        // reads state.hostBrand when it builds the request.
        state.updateHostBrand(brand)
        refreshPlanData()
    }

    private fun reloadPlans() {
        // Loading is shown and any old error is cleared before the new request starts.
        setState(state.copy(isLoading = true, errorMessage = null))
        refreshPlanData()
    }

    private fun subscribeToStateUpdates() {
        val disp = communicationBusProvider.results
            .applyObservableSchedulers(schedulersProvider)
            .subscribe(
                { event ->
                    when (event) {
                        // update video if bookmark state changed elsewhere
                        is ViewEvent.VideoBookmarkUpdate -> {
                            // Only an update for the video shown on this screen replaces it.
                            // Updates for other video ids are ignored.
                            if (event.video.id == state.video?.id) setState(state.copy(video = event.video))
                        }
                        is ViewEvent.Close -> setState(state.copy(subscriptionState = SubscriptionState.NoSubscription))
                        is ViewEvent.Refresh -> reloadPlans()
                        else -> error("VideoDetailsViewModel", "Unhandled ResultEvent ($event)")
                    }
                },
                { error -> errorWithCause("VideoDetailsViewModel", error, "Error receiving state update") })

        addDisposable(disp)
    }

    private fun toggleVideoBookmark(videoDto: VideoDto) {
        val disp = zypeService
            .toggleVideoBookmarkState(videoDto)
            .applyCompletableSchedulers(schedulersProvider)
            .doOnSubscribe {
                // The toggle is shown at subscribe time, before the repository answers. For
                // example, a bookmarked video is displayed as not bookmarked with inFlight true.
                // Nothing here changes state on success. A VideoBookmarkUpdate from the result
                // channel can still replace the video.
                videoDto.copy(bookmarkState = BookmarkState(isBookmarked = !videoDto.bookmarkState.isBookmarked, inFlight = true)).let {
                    setState(state.copy(video = it))
                }
            }
            .subscribe(
                {},
                {
                    errorWithCause("VideoDetailsViewModel", it, "Error toggling video bookmark status for video ${videoDto.id}")
                    // On failure the untouched videoDto captured before the toggle is restored,
                    // which undoes the local flip.
                    setState(state.copy(video = videoDto))
                    navigate(DisplayError(errorHandler.getErrorMessageOrFallback(it, false)))
                }
            )

        addDisposable(disp)
    }

    override fun onViewEvent(event: PlayerIntent) {
        when (event) {
            is LoadVideoIntent -> {
                // The check uses equality, so loading the same video again does not trigger
                // another plans load.
                if (state.video != event.video) {
                    setState(state.copy(video = event.video))
                    refreshPlanData()
                }
            }

            is CloseIntent -> reloadPlans()

            is RetryIntent -> navigate(DisplayScreen("video_player"))

            is BackIntent -> with(requireNotNull(state.video)) {
                // requireNotNull throws if no video is loaded. The tap is tracked only when the
                // video is going from not bookmarked to bookmarked.
                if (!bookmarkState.isBookmarked) eventTracker.track(BookmarkVideoTapEvent(toVideoParams()))
                toggleVideoBookmark(this)
            }

            is ReloadIntent -> launchAuthOrPurchase(AuthFlowDestination.VOD_SUBSCRIPTION)
        }
    }

    companion object
}

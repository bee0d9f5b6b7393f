/*
 * Drives a tabbed video catalog screen: it loads each tab's content page by page, pairs every page
 * with a subscription state, and turns user actions into navigation effects. User actions arrive
 * through onViewEvent, which updates the shared view state and, on a tab switch, goes through
 * onTabChanged to fetchContent, whose results are written back into that tab with setState. Events
 * from the result channel can reset the whole state or mark the user as unsubscribed. Every Rx
 * subscription is registered with addDisposable.
 */
package com.cyvator.logic.video

import analytics.event.AnalyticsTracker
import analytics.event.SavedVideosTapEvent
import api.model.ContentQuery
import api.model.Pagination
import api.model.SortOrder
import api.model.ZypePlaylist
import api.model.ZypeVideo
import app.factory.main.ResultChannel
import app.mapper.toVideosPlaylistDto
import app.mapper.SubscriptionState
import rx.RxUtils
import rx.ZipUtils
import app.services.AuthService
import app.services.ScheduleRepository
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import logging.verbose
import app.videoplayer.state.BrowseViewState
import app.videoplayer.state.CatalogAction
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.VideosContract
import com.cyvator.logic.ViewEvent
import io.reactivex.Single
import io.reactivex.functions.Consumer

class VideosViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val zypeService: VideoRepository,
    private val errorHandler: ErrorMessageProvider,
    private val communicationBusProvider: ResultChannel,
    private val eventTracker: AnalyticsTracker,
    private val brandService: ScheduleRepository
) : VideosContract.ViewModel(schedulersProvider) {

    /**
     * The result-channel subscription starts during construction, so Close and Refresh events are
     * handled from the moment the view model exists.
     */
    init {
        eventTracker.setScreen("VOD Screen")

        subscribeToState()
    }

    /**
     * Requests the page after the tab's current one. For example, a tab whose current page is 0
     * asks for page 1, and each later success appends to the pages already loaded.
     */
    private fun fetchContent(tab: Int) {
        val nextPage = state.getTab(tab).page.current + 1
        val targetListTitle = getTabTitle(tab)


        // Tab 3 loads on-air videos from the live playlist. Every other tab loads child playlists
        // of its configured parent, sorted ascending by priority.
        val zypePlaylistsSingle = if (tab == 3) {
            zypeService.getPlaylistVideos(targetListTitle, ContentQuery(page = nextPage, onAir = true))
        } else {
            zypeService.getPlaylists(
                ContentQuery(
                    order = SortOrder.ASCENDING,
                    sort = "priority",
                    page = nextPage,
                    parentId = targetListTitle
                )
            )
        }
        // The page and the subscription state are zipped, so the tab is updated only once both
        // have arrived. When the request is subscribed, the tab is set with withError(true, null);
        // on failure it gets withError(false, message).
        val retrievePlaylistsAndPricing =
            ZipUtils.zipPlaylistsWithState(zypePlaylistsSingle, getSubscriptionStateSingle(), schedulersProvider.io2())
                .doOnSubscribe { setState(state.updateTab(tab) { t -> t.withError(true, null) }) }
                .let { RxUtils.applySchedulers(it, schedulersProvider) }

        // On success, the tab is updated together with the subscription state that came with the
        // page.
        addDisposable(retrievePlaylistsAndPricing.subscribe(Consumer { (programPage, subscriptionState) ->
            setState(state.updateTab(tab, subscriptionState) { t ->
                val entries = if (tab == 3) {
                    // The casts assume tab 3 returns only ZypeVideo items and the other tabs
                    // return only ZypePlaylist items. Each video mapping also receives the total
                    // number of items in the response.
                    programPage.response.map { (it as ZypeVideo).toVideosPlaylistDto(programPage.response.size) }
                } else {
                    programPage.response.map { (it as ZypePlaylist).toVideosPlaylistDto() }
                }
                // New entries are appended to the tab's existing pages. Without pagination in the
                // response the page just loaded counts as the last one.
                t.appendPage(entries, programPage.pagination ?: Pagination(nextPage, null, null, entries.size, nextPage))
            })
        }, Consumer {
            // The error is logged and the tab keeps a user-facing message built by the error
            // handler.
            errorWithCause(TAG, it, "Error fetching Videos view content")
            setState(state.updateTab(tab) { t -> t.withError(false, errorHandler.getErrorMessage(it)) })
        }))
    }

    /**
     * The current brand is passed to the repository before any fetch, so the requests that follow
     * run against that brand.
     */
    private fun onTabChanged(tab: Int) {
        state.currentBrand?.let { zypeService.setBrand(it) }

        val targetTab = state.getTab(tab)
        // A tab is fetched only while it has no content and is not loading, so returning to a tab
        // that is already loaded sends no new request. Plan data is refreshed only together with
        // that first load.
        if (!targetTab.isLoading && targetTab.content == null) {
            fetchContent(tab)
            refreshPlanData()
        }
    }


    private fun getTabTitle(tab: Int): String {
        // Tab 0 maps to classes, 1 to programs and 3 to live. Tab 2 and any other index fall back
        // to collections.
        val listName = when (tab) {
            0 -> state.currentBrand?.zypeConfig?.classesPlaylist
            1 -> state.currentBrand?.zypeConfig?.programsPlaylist
            3 -> {
                state.currentBrand?.zypeConfig?.livePlaylist
            }
            else -> state.currentBrand?.zypeConfig?.collectionsPlaylist
        }

        // If there is no brand, no config or no playlist name, the title is an empty string.
        return listName ?: ""
    }

    /**
     * A subscription state already in the view state is reused as-is, and the repository is asked
     * only when none is held.
     */
    private fun getSubscriptionStateSingle() = state.subscriptionState
        ?.let { Single.just(it) } ?: zypeService.getSubscriptionStatus()

    private fun refreshPlanData() {
        // Without a stored studio, VOD subscriptions, plans and the host brand's plans are fetched
        // together. With a stored studio, only plans are fetched and the other two lists are
        // passed on empty. Both paths end in the same "subscriptions_plans_response" effect.
        if (!authService.hasStoredStudio()) {
            ZipUtils.combinePlans(
                zypeService.getVodSubscriptions(),
                zypeService.getPlans(),
                zypeService.getPlansForBrand(state.hostBrand),
                schedulersProvider.io2()
            )
                .let { RxUtils.applySchedulers(it, schedulersProvider) }
                .subscribe(
                    Consumer { (subscriptions, plans, studioPlans) ->
                        dispatchEffect(
                            NavigationAction.DisplayScreen(
                                "subscriptions_plans_response",
                                UpsellScreenParams(subscriptions, plans, studioPlans)
                            )
                        )
                    },
                    Consumer { errorWithCause(TAG, it, "Error refreshing plan data") }
                )
                .also { addDisposable(it) }
        } else {
            zypeService.getPlans()
                .let { RxUtils.applySchedulers(it, schedulersProvider) }
                .subscribe(
                    Consumer { plans ->
                        dispatchEffect(
                            NavigationAction.DisplayScreen(
                                "subscriptions_plans_response",
                                UpsellScreenParams(emptyList(), plans, emptyList())
                            )
                        )
                    },
                    Consumer { errorWithCause(TAG, it, "Error getting Zype plans") }
                )
                .also { addDisposable(it) }
        }
    }

    private fun subscribeToState() {
        communicationBusProvider
            .results
            .let { RxUtils.applySchedulers(it, schedulersProvider) }
            .subscribe(Consumer {
                when (it) {
                    is ViewEvent.Close -> setState(state.copy(subscriptionState = SubscriptionState.NoSubscription))
                    is ViewEvent.Refresh -> {
                        // A refresh replaces the whole state, dropping all tab content, pages and
                        // the cached subscription state, and keeps only the selected tab and the
                        // current brand. The selected tab is then fetched again from its first page.
                        setState(BrowseViewState(selectedTab = state.selectedTab, brand = state.brand))
                        // This reads selectedTab after the reset, which is fine because the new
                        // state keeps the same tab.
                        fetchContent(state.selectedTab)
                    }
                    else -> verbose(TAG, "Unhandled ResultEvent (${it})")
                }
            }, Consumer { errorWithCause(TAG, it, "Error receiving state update") })
            .also { addDisposable(it) }
    }

    override fun onViewEvent(event: CatalogAction) {
        when (event) {
            is CatalogAction.TabSwitchedAction -> {
                // The selected tab is stored first, so the view state already names the new tab
                // when its data is checked and fetched.
                setState(state.copy(selectedTab = event.newTabPosition))
                onTabChanged(event.newTabPosition)
            }
            is CatalogAction.CategorySelectedAction -> dispatchEffect(
                NavigationAction.DisplayScreen(
                    "class",
                    event.category
                )
            )
            is CatalogAction.ProgramSelectedAction -> dispatchEffect(
                NavigationAction.DisplayScreen(
                    "program",
                    event.playlist
                )
            )
            is CatalogAction.CollectionSelectedAction -> dispatchEffect(
                NavigationAction.DisplayScreen(
                    "collection",
                    event.playlist
                )
            )
            is CatalogAction.LiveSelectedAction -> dispatchEffect(
                NavigationAction.DisplayScreen(
                    "live",
                    event.playlist.video
                )
            )
            is CatalogAction.BackAction -> {
                val currentTab = state.currentTabData
                // The next page is requested only when more pages exist and none is already
                // loading, which keeps concurrent requests for the same page from being sent
                // twice.
                if (currentTab.page.hasMorePages && !currentTab.page.isLoadingNext) {
                    fetchContent(state.selectedTab)
                }
            }
            is CatalogAction.CloseAction -> if (!authService.isSessionActive()) {
                // Users without an active session go to authentication with a VOD-subscription
                // destination. Users with a session go straight to the purchase screen.
                dispatchEffect(
                    NavigationAction.DisplayScreen(
                        "auth",
                        NavigationParams(destination = AuthFlowDestination.VOD_SUBSCRIPTION)
                    )
                )
            } else {
                dispatchEffect(NavigationAction.DisplayScreen("purchase_subscription"))
            }
            is CatalogAction.HomeAction -> {
                // The tap is tracked before navigating to bookmarks.
                eventTracker.track(SavedVideosTapEvent)
                dispatchEffect(NavigationAction.DisplayScreen("bookmarks"))
            }
            is CatalogAction.RefreshAction -> dispatchEffect(NavigationAction.DisplayScreen("account_detail"))
            is CatalogAction.RetryAction -> {
                dispatchEffect(NavigationAction.DisplayScreen("customer_support"))
            }
        }
    }

    companion object {
        /**
         * Tag used by every log call in this class.
         */
        private const val TAG = "VideosViewModel"
    }

}

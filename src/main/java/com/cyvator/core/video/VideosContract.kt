/*
 * Defines the contract for a tabbed video catalog: an abstract ViewModel over BrowseViewState and
 * CatalogAction, a ViewState keyed by tab number, and VideosAction user intents. ViewState holds
 * one paginated content state per tab key 0 to 3 and selects tab 3 first. updateTab returns a new
 * copy, while updateBrand, updateHostBrand and resetTabs change the instance in place.
 */
package com.cyvator.core.video

import app.brand.Brand
import com.cyvator.core.extensions.update
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.mapper.PaginatedViewState as ContentState
import app.mapper.PageData as PageState
import app.mapper.SubscriptionState
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.core.mvp.NavigationAction
import app.videoplayer.state.BrowseViewState
import app.videoplayer.state.CatalogAction

interface VideosContract {

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<BrowseViewState, CatalogAction>(
        BrowseViewState(),
        schedulersProvider
    ) {
        /**
         * The getter reads state again on each access, so it always returns the current value
         * rather than a snapshot.
         */
        val browseState: BrowseViewState
            get() = state

        /**
         * Protected, so only subclasses can trigger navigation through this wrapper.
         */
        protected fun dispatchEffect(action: NavigationAction) = navigate(action)
    }

    /**
     * mapOf keeps insertion order, so iteration, as in resetTabs, visits tabs 3, 0, 1, 2.
     */
    data class ViewState(
        val tabs: Map<Int, ContentState<VideosPlaylistDto>> = mapOf(
            3 to ContentState(),
            0 to ContentState(),
            1 to ContentState(),
            2 to ContentState()
        ),
        val selectedTab: Int = 3,
        var subscriptionState: SubscriptionState? = null,
        var brand: Brand? = null,
        var hostBrand: Brand? = null
    ) {
        /**
         * getValue throws NoSuchElementException for a key outside 0 to 3, for example getTab(4).
         */
        fun getTab(index: Int): ContentState<VideosPlaylistDto> = tabs.getValue(index)
        fun getCurrentTab(): ContentState<VideosPlaylistDto> = getTab(selectedTab)

        fun updateHostBrand(newBrand: Brand) {
            hostBrand = newBrand
        }

        fun updateBrand(newBrand: Brand) {
            brand = newBrand
        }

        /**
         * Leaving subscriptionState out keeps the current value, but passing null explicitly
         * clears it in the returned copy.
         */
        fun updateTab(
            index: Int,
            subscriptionState: SubscriptionState? = this.subscriptionState,
            updatedTab: (ContentState<VideosPlaylistDto>) -> ContentState<VideosPlaylistDto>
        ): ViewState {
            val newTabs = tabs.update(index, updatedTab)
            return copy(
                tabs = newTabs,
                subscriptionState = subscriptionState
            )
        }

        /**
         * Mutates each ContentState object, so any other ViewState holding the same objects also
         * sees content cleared and a fresh PageState.
         */
        fun resetTabs() {
            for ((_, contentState) in tabs) {
                contentState.content = null
                contentState.page = PageState()
            }
        }
    }

    sealed class VideosAction {
        data class TabSwitched(val currentTab: Int) : VideosAction()
        data class LiveSelected(val playlist: VideosPlaylistDto) : VideosAction()
        data class ProgramSelected(val playlist: VideosPlaylistDto) : VideosAction()
        data class CollectionSelected(val playlist: VideosPlaylistDto) : VideosAction()
        data class ClassSelected(val category: VideosPlaylistDto) : VideosAction()
        object Back : VideosAction()
        object Retry : VideosAction()
        object Refresh : VideosAction()
        object Dismiss : VideosAction()
        object Close: VideosAction()
    }
}

/*
 * Holds browse screen state, with a map from each tab index to that tab's paginated content.
 * updateTab changes a tab and returns a copy. The brand setters and resetTabs change this instance
 * in place.
 */
package app.videoplayer.state

import app.brand.Brand
import app.mapper.PageData
import app.mapper.PaginatedViewState
import app.mapper.SubscriptionState
import com.cyvator.core.extensions.update
import com.cyvator.core.video.entities.VideosPlaylistDto

typealias BrowseViewState = ViewState

data class ViewState(
    // Content of each tab, keyed by tab index
    val tabs: Map<Int, PaginatedViewState<VideosPlaylistDto>> = mapOf(
        3 to PaginatedViewState(),
        0 to PaginatedViewState(),
        1 to PaginatedViewState(),
        2 to PaginatedViewState()
    ),
    val selectedTab: Int = 3,
    val subscriptionState: SubscriptionState? = null,
    var brand: Brand? = null,
    var hostBrand: Brand? = null
) {
    val currentTabData: PaginatedViewState<VideosPlaylistDto>
        get() = getTab(selectedTab)

    val currentBrand: Brand?
        get() = brand

    /**
     * getValue throws NoSuchElementException if the index is not a key. The default map has keys 0
     * to 3, so the default selectedTab of 3 resolves.
     */
    fun getTab(tab: Int): PaginatedViewState<VideosPlaylistDto> {
        return tabs.getValue(tab)
    }

    fun updateHostBrand(newBrand: Brand) {
        hostBrand = newBrand
    }

    fun updateBrand(newBrand: Brand) {
        brand = newBrand
    }

    /**
     * subscriptionState defaults to the current value, so a call keeps it unless the caller passes
     * a new one.
     */
    fun updateTab(
        index: Int,
        subscriptionState: SubscriptionState? = this.subscriptionState,
        updatedTab: (PaginatedViewState<VideosPlaylistDto>) -> PaginatedViewState<VideosPlaylistDto>
    ): ViewState {
        return copy(
            tabs = tabs.update(index, updatedTab),
            subscriptionState = subscriptionState
        )
    }

    fun resetTabs() {
        tabs.values.forEach {
            it.content = null
            it.page = PageData()
        }
    }
}

package app.videoplayer.state

import com.cyvator.core.video.entities.VideosPlaylistDto

/**
 * TabSwitched carries a tab index that must be a key of the catalog ViewState tabs map.
 */
sealed class CatalogAction {
    data class TabSwitched(val currentTab: Int) : CatalogAction()
    /**
     * Selection actions carry the playlist that was picked.
     */
    data class LiveSelected(val playlist: VideosPlaylistDto) : CatalogAction()
    data class ProgramSelected(val playlist: VideosPlaylistDto) : CatalogAction()
    data class ClassSelected(val category: VideosPlaylistDto) : CatalogAction()
    data class CollectionSelected(val playlist: VideosPlaylistDto) : CatalogAction()
    object CloseAction : CatalogAction()
    object HomeAction : CatalogAction()
    object BackAction : CatalogAction()
    object RefreshAction : CatalogAction()
    object RetryAction : CatalogAction()
}

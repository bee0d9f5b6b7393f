/*
 * Defines the closed set of actions a catalog screen can dispatch. Tab switches carry the new tab
 * position, and selections carry the chosen playlist. The navigation, refresh and retry actions
 * take no data, so they are singletons.
 */
package app.videoplayer.state

import com.cyvator.core.video.entities.VideosPlaylistDto

sealed class CatalogAction {
    data class TabSwitchedAction(val newTabPosition: Int) : CatalogAction()
    data class LiveSelectedAction(val playlist: VideosPlaylistDto) : CatalogAction()
    data class ProgramSelectedAction(val playlist: VideosPlaylistDto) : CatalogAction()
    data class CategorySelectedAction(val category: VideosPlaylistDto) : CatalogAction()
    data class CollectionSelectedAction(val playlist: VideosPlaylistDto) : CatalogAction()
    object CloseAction : CatalogAction()
    object HomeAction : CatalogAction()
    object BackAction : CatalogAction()
    object RefreshAction : CatalogAction()
    object RetryAction : CatalogAction()
}

/*
 * Closed set of playlist events: loading carries the playlist to show, while refresh and close
 * carry no data.
 */
package app.videoplayer.state

import com.cyvator.core.video.entities.VideosPlaylistDto

sealed class PlaylistEvent {
    data class PlaylistLoad(val playlist: VideosPlaylistDto) : PlaylistEvent()
    object PlaylistRefresh : PlaylistEvent()
    object PlaylistClose : PlaylistEvent()
}

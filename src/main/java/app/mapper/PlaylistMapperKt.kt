/*
 * Maps a live video or a playlist to a playlist row, taking the url of the widest thumbnail, or
 * null when there are none. The video form uses the caller's count and carries the video itself;
 * the playlist form uses its own item count, no video and its playlist type.
 */
package app.mapper

import api.model.ZypePlaylist
import api.model.ZypeVideo
import com.cyvator.core.video.entities.VideosPlaylistDto

/**
 * A live video shown as a playlist row that leads to the video itself.
 */
fun ZypeVideo.toVideosPlaylistDto(videosCount: Int): VideosPlaylistDto =
    VideosPlaylistDto(id, title, thumbnails.maxByOrNull { it.width }?.url, videosCount, toVideoDto())

fun ZypePlaylist.toVideosPlaylistDto(): VideosPlaylistDto =
    VideosPlaylistDto(id, title, thumbnails.maxByOrNull { it.width }?.url, playlistItemCount, null, playlistType)

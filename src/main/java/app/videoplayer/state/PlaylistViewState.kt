/*
 * Holds the paginated playlist content for the screen, starting from a default PaginatedViewState;
 * toString prints it under the name ViewState.
 */
package app.videoplayer.state

import app.mapper.PaginatedViewState
import com.cyvator.core.video.entities.VideosPlaylistDto

data class PlaylistViewState(
    val contentState: PaginatedViewState<VideosPlaylistDto> = PaginatedViewState()
) {
    override fun toString(): String = "ViewState(contentState=$contentState)"
}

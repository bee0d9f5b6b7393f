package app.videoplayer.state

import com.cyvator.core.video.entities.VideoDto

/**
 * A null list means nothing has loaded yet; an empty list means no bookmarks. Purchased stays
 * false until a subscription is known, so paid videos show as locked.
 */
data class BookmarksState(
    val isLoading: Boolean = true,
    val videos: List<VideoDto>? = null,
    val isEditMode: Boolean = false,
    val errorMessage: String? = null,
    val purchased: Boolean = false
)

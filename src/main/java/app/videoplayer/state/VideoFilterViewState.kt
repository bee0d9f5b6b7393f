/*
 * Filter screen state that starts with isLoading true and no options; expandedOptions maps a
 * filter id to whether all its values are shown, and toString prints every field.
 */
package app.videoplayer.state

import com.cyvator.core.video.entities.VideoFilterDto

data class VideoFilterViewState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val options: List<VideoFilterDto> = emptyList(),
    val expandedOptions: Map<String, Boolean> = emptyMap()
) {
    override fun toString(): String =
        "ViewState(isLoading=$isLoading, errorMessage=$errorMessage, options=$options, expandedOptions=$expandedOptions)"
}

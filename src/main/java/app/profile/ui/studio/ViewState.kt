/*
 * Internal studio screen state with loading, error and auth-error flags and the user's studios,
 * which start empty.
 */
package app.profile.ui.studio

import com.cyvator.core.studio.StudioDto

internal data class ViewState(
    val isLoading: Boolean = false,
    val studioName: String? = null,
    val isError: Boolean = false,
    val isAuthError: Boolean = false,
    val userStudios: List<StudioDto> = emptyList()
)

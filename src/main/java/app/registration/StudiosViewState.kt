/*
 * Studio list screen state, with studios split into the user's own and the others.
 */
package app.registration

import com.cyvator.api.entities.Studio

data class StudiosViewState(
    val isLoading: Boolean = true,
    val userStudios: List<Studio> = emptyList(),
    val otherStudios: List<Studio> = emptyList(),
    val currentSearchKeyword: String = "",
    val errorMessage: String? = null,
    val isGuestMode: Boolean = true,
    val displaySearchBar: Boolean = false,
    val referralModeEnabled: Boolean = false
)

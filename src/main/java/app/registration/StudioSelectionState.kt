/*
 * Holds a loading flag and the currently chosen studio, which is null until one is picked.
 */
package app.registration

import com.cyvator.core.studio.StudioDto

data class StudioSelectionState(
    val isLoading: Boolean = false,
    val selectedStudio: StudioDto? = null,
) {
    override fun toString(): String = "ViewState(isLoading=$isLoading, selectedStudio=$selectedStudio)"
}

package app.booking.model

import com.cyvator.core.FavoriteState
import com.cyvator.core.entities.LatLng

/**
 * Data transfer object representing a studio with its favorite state.
 *
 * @property id The unique identifier of the studio
 * @property name The display name of the studio
 * @property address The address of the studio
 * @property location The coordinates of the studio
 * @property favoriteState The current favorite state of the studio
 */
data class StudioFilterDto(
    val id: String,
    val name: String,
    val address: String,
    val location: LatLng,
    val favoriteState: FavoriteState,
)

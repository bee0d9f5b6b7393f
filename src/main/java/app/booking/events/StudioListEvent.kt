/*
 * Defines the studio-list inputs: loading by a LatLng, retrying, toggling a studio's check state
 * by id, and toggling a favorite state.
 */
package app.booking.events

import com.cyvator.core.FavoriteState
import com.cyvator.core.entities.LatLng

sealed class StudioListEvent {
    data class LoadStudiosEvent(val latLng: LatLng) : StudioListEvent()
    object RetryStudiosEvent : StudioListEvent()
    data class  ToggleCheckStateEvent(val studioId: String): StudioListEvent()
    data class  ToggleFavoriteStateEvent(val favoriteState: FavoriteState): StudioListEvent()
}

/*
 * Inputs the studio list screen sends in: loading, refreshing, searching, clicking a studio and
 * navigating to auth.
 */
package app.registration

import com.cyvator.api.entities.Studio
import com.cyvator.core.entities.LatLng

sealed class StudiosEvent {
    data class AuthNavigation(val isRegistered: Boolean, val studio: Studio) : StudiosEvent()
    /**
     * Both the email and the studio list are nullable, so a load can arrive without a known user
     * or any studios.
     */
    data class LoadStudios(
        val userEmail: String?,
        val location: LatLng,
        val studios: List<Studio>?,
        val referralModeEnabled: Boolean,
        val guestMode: Boolean
    ) : StudiosEvent()

    object Refresh : StudiosEvent()
    data class SearchTextUpdate(val searchText: String) : StudiosEvent()
    data class StudioItemClick(val studio: Studio, val isRegistered: Boolean) : StudiosEvent()
}

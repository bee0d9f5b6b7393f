/*
 * Holds the immutable state of a studio map and search screen. The defaults describe the first
 * render: loading, with no studios, location, camera, error or permission prompt.
 */
package app.studio2

import com.cyvator.core.entities.LatLng

/**
 * Camera position, zoom level, user location and nearest studio stay null until known, so readers
 * must handle their absence.
 */
data class ViewState(
    val isLoading: Boolean = true,
    val nearbyStudios: List<LocationSource> = emptyList(),
    val carouselItems: List<LocationSource> = emptyList(),
    val searchItems: List<LocationSource> = emptyList(),
    val nearestStudio: LocationSource? = null,
    val lastCameraPositionOnMap: LatLng? = null,
    val lastZoomLevel: Float? = null,
    val currentSearchString: String = "",
    val isSearchResultVisible: Boolean = false,
    val visibleClusters: Boolean = false,
    val userLocation: LatLng? = null,
    val selectedStudio: String = "",
    val errorMessage: String? = null,
    val isLoggedIn: Boolean = false,
    val showLocationPermissionPrompt: Boolean = false
)

/*
 * Studio favorite toggle that shares its add and remove names with the other toggles. The fixed
 * "studio" value and the Location key identify it.
 */
package analytics.event

import app.model2.LocationParams

data class FavoriteStudioToggle(
    private val location: LocationParams,
    private val referringScreen: String,
    private val isNowFavorite: Boolean
) : AnalyticsEvent(
    if(isNowFavorite) "favorite_tap to add favorite" else "favorite_tap to remove favorite"
) {
    override val properties get() = mapOf(
            "referring screen" to referringScreen,
            "element favorited" to "studio",
            "Location" to location)
}

/*
 * Records adding or removing a class favorite. The event name is chosen once from isNowFavorite,
 * and the fixed "class" value separates it from other toggles.
 */
package analytics.event

import app.model2.ClassParams

data class FavoriteClassToggle(
    private val classDetails: ClassParams,
    private val referringScreen: String,
    private val isNowFavorite: Boolean
) : AnalyticsEvent(
    if(isNowFavorite) "favorite_tap to add favorite" else "favorite_tap to remove favorite"
) {
    override val properties get() = mapOf(
            "referring screen" to referringScreen,
            "element favorited" to "class",
            "Class" to classDetails)
}

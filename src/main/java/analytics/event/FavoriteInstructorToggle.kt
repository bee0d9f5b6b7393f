/*
 * Instructor favorite toggle: a true isNowFavorite picks the add name and a false one picks the
 * remove name. "element favorited" is fixed to "instructor".
 */
package analytics.event

import app.model2.InstructorParams

data class FavoriteInstructorToggle(
    private val instructor: InstructorParams,
    private val referringScreen: String,
    private val isNowFavorite: Boolean
) : AnalyticsEvent(
    if(isNowFavorite) "favorite_tap to add favorite" else "favorite_tap to remove favorite"
) {
    override val properties get() = mapOf(
            "referring screen" to referringScreen,
            "element favorited" to "instructor",
            "Instructor" to instructor)
}

/*
 * Groups the display switches for a session instructor row; only showStudioName has no default.
 */
package app.booking.items

data class SessionInstructorFlags(val showStudioName: Boolean, val showBorder: Boolean = false, val showHeroImage: Boolean = true, val isFavorite: Boolean = false, val ignoreButtonClick: Boolean = false)

/** The name the session row reads. */
val SessionInstructorFlags.isFavoriteFlag: Boolean get() = isFavorite

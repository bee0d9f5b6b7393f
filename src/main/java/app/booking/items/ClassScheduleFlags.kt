/*
 * Groups on/off display and click options for a schedule row; each defaults to false, so callers
 * pass only the exceptions.
 */
package app.booking.items

data class ClassScheduleFlags(
    val shouldHideInstructor: Boolean = false,
    val disallowBooking: Boolean = false,
    val hideBorder: Boolean = false,
    val isFavoriteClass: Boolean = false,
    val showStudioName: Boolean = false,
    val showClassDate: Boolean = false,
    val ignoreButtonClick: Boolean = false
)

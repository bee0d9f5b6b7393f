/*
 * Immutable snapshot of the screen; every field has a default, so ViewState() gives the initial
 * screen and new states can be derived with copy.
 */
package app.classscreen

import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.FavoriteState
import com.cyvator.core.classes.entities.ClassDetailDto

data class ViewState(
    val classDetails: ClassDetailDto? = null,
    val booking: Booking? = null,
    val studioFavoriteState: FavoriteState = FavoriteState(),
    val instructorFavoriteState: FavoriteState = FavoriteState(),
    val isLoading: Boolean = false,
    val footerState: FooterState = FooterState.FooterRetry,
    val errorMessage: String? = null,
    val scheduleEntry: ScheduleEntry? = null,
    val isLoggedIn: Boolean = false,
    val showDateAboveTime: Boolean = false,
)

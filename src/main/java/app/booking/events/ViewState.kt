/*
 * Immutable snapshot of the booking screen. Every field has a default, so ViewState() is Idle with
 * no booking, no error and no request running.
 */
package app.booking.events

import app.booking.model.SessionClassDto
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.ScheduleEntry

data class ViewState(
    val booking: Booking? = null,
    val error: String? = null,
    val actionType: BookingAction = BookingAction.Idle,
    val requestOngoing : Boolean = false,
    val isWindowCancellationType : Boolean = true,
    val hideMetrics : Boolean = false,
    val isLeaderBoardEnabled : Boolean = false,
    val scheduleEntry : ScheduleEntry? = null,
    val sessionClassDto : SessionClassDto? = null,
    val metricsEnabled: Boolean = false,
)

/**
 * Gives is-prefixed read access to two flags, returning them unchanged.
 */
val ViewState.isRequestOngoing: Boolean get() = requestOngoing
val ViewState.isHideMetrics: Boolean get() = hideMetrics

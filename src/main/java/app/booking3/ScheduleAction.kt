/*
 * Sealed schedule actions: updating a goal target by ID, checking in a schedule item or session
 * class, or delivering loaded screen modules.
 */
package app.booking3

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.entities.ScheduleItem

sealed class ScheduleAction {
    data class UpdateGoal(val id: String, val target: Int) : ScheduleAction()
    data class CheckIn(val item: ScheduleItem) : ScheduleAction()
    data class CheckInSession(val sessionClassDto: SessionClassDto) : ScheduleAction()
    data class LoadCompleted(val modules: List<ScreenModule>) : ScheduleAction()
}

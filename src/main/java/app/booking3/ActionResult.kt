/*
 * Sealed outcomes: a goal-status update with success flag and optional error, or a check-in error
 * message.
 */
package app.booking3

sealed class ActionResult {
    data class UpdateGoalStatus(val isSuccess: Boolean = true, val errorMessage: String? = null) : ActionResult()
    data class CheckInError(val message: String = "") : ActionResult()
}

/*
 * Closed set of user and screen actions, so a `when` over ActivityEvent can cover every case
 * without an else branch.
 */
package app.profile.ui

import com.cyvator.core.home.entities.Milestone
import stats.StatCategory

sealed class ActivityEvent {

    data class CategorySelected(val category: StatCategory) : ActivityEvent()
    /**
     * A single flag gives the step direction instead of two separate events.
     */
    data class DurationChange(val movePrevious: Boolean) : ActivityEvent()
    object ScrollToTop : ActivityEvent()
    data class MilestoneView(val milestone: Milestone) : ActivityEvent()
    object ReloadRequested : ActivityEvent()
    object ShareClicked : ActivityEvent()
    object RetryClicked : ActivityEvent()
    object CloseClicked : ActivityEvent()
    /**
     * The new target comes as a plain Int; no range check happens here.
     */
    data class UpdateGoal(val goalId: String, val target: Int) : ActivityEvent()
    object BackClicked : ActivityEvent()
}

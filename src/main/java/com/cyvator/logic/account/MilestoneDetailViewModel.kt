/*
 * Drives the milestone detail screen. The first Init event records the milestone's progress in the
 * repository and builds the view state. Share sets loading and navigates to the share screen with
 * the milestone type and the session's first name. Dismiss clears loading.
 */
package com.cyvator.logic.account

import com.cyvator.core.account.MilestoneDetailContract
import com.cyvator.core.mvp.NavigationAction
import org.joda.time.DateTime
import com.cyvator.core.account.MilestoneDetailContract.MilestoneDetailEvent
import com.cyvator.core.account.MilestoneDetailContract.ViewState as MilestoneDetailState
import app.services.AuthService
import app.services.UserRepository
import app.util2.SchedulerProvider

class MilestoneDetailViewModel(
		schedulersProvider: SchedulerProvider,
		private val userService: UserRepository,
		private val authService: AuthService
) : MilestoneDetailContract.ViewModel(schedulersProvider) {


	// Only the first Init event is processed
	private var handled = false

	private fun recordMilestoneView(event: MilestoneDetailEvent.Init) {
		userService.setCurrentMilestoneProgress(event.type.progress)
	}

	override fun onViewEvent(event: MilestoneDetailEvent) {
		when (event) {
			is MilestoneDetailEvent.Init -> if (!handled) {
				handled = true
				recordMilestoneView(event)
				// A date of zero or less means no date, so it becomes null; a positive value is
				// taken as epoch milliseconds.
				state = MilestoneDetailState(
						milestoneType = event.type,
						date = if (event.date > 0) DateTime.now().withMillis(event.date) else null,
						isAutoTriggered = event.isAutoTriggered
				)
			}
			is MilestoneDetailEvent.Share -> {
				// Loading stays true until a Dismiss event arrives.
				state = state.copy(isLoading = true)
				// requireNotNull throws if Share arrives before an Init has set the milestone
				// type.
				navigate(NavigationAction.DisplayScreen("share", requireNotNull(state.milestoneType) to authService.requireSession().firstName))
			}
			is MilestoneDetailEvent.Dismiss -> state = state.copy(isLoading = false)
			// A reload shows the current state again.
			is MilestoneDetailEvent.Reload -> state = state.copy()
		}
	}

}

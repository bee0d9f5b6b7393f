/*
 * Handles the refer-a-friend screen's single view event. For ReferContacts it records a next-step
 * tap with the tracker, then asks the base view model to show the invite_contacts screen.
 */
package com.cyvator.logic.referral

import analytics.event.AnalyticsTracker
import analytics.event.ReferNextStepTap
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.referral.ReferFriendContract
import app.refer.ReferState
import app.util2.SchedulerProvider

class ReferFriendViewModel(
        schedulersProvider: SchedulerProvider,
        private val eventTracker: AnalyticsTracker
) : ReferFriendContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: ReferState) {
        when (event) {
            is ReferState.ReferContacts -> {
                eventTracker.track(ReferNextStepTap)
                navigate(NavigationAction.DisplayScreen("invite_contacts"))
            }
        }
    }
}

/*
 * Maps each ViewAction from the referral splash view to an optional analytics event and an
 * optional screen key. onViewEvent then tracks and navigates only for the parts that are present.
 */
package com.cyvator.logic.referral.splash

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsTracker
import analytics.event.HomeTryClassTapEvent
import analytics.event.WelcomeContinueAsGuestEvent
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.referral.splash.ReferralSplashContract
import app.util2.SchedulerProvider
import ui.state.ViewAction

class ReferralSplashViewModel(
        schedulersProvider: SchedulerProvider,
        private val eventTracker: AnalyticsTracker
) : ReferralSplashContract.ViewModel(schedulersProvider) {

    /**
     * Refreshing shows "login" without tracking. Initial tracks a guest event and shows "guest",
     * and Failed tracks a try-class tap and shows "tryclass". Any other action yields two nulls,
     * so nothing happens.
     */
    private fun viewActionToNavigation(viewAction: ViewAction): Pair<AnalyticsEvent?, String?> = when (viewAction) {

        ViewAction.Refreshing -> Pair(null, "login")
        ViewAction.Initial -> Pair(WelcomeContinueAsGuestEvent, "guest")
        ViewAction.Failed -> Pair(HomeTryClassTapEvent, "tryclass")
        else -> Pair(null, null)
    }

    override fun onViewEvent(event: ViewAction) {
        val (analyticsEvent, navigation) = viewActionToNavigation(event)
        // The event is tracked before navigation is requested.
        analyticsEvent?.let(eventTracker::track)
        navigation?.let {
            navigate(NavigationAction.DisplayScreen(it))
        }
    }
}

/*
 * Picks the next screen for every onboarding event without looking at the event itself, based on
 * session state and a referral preference.
 */
package com.cyvator.logic.onboarding

import com.cyvator.core.mvp.NavigationAction as ViewAction
import com.cyvator.core.onboarding.OnboardingContract
import app.state.UiState
import app.preferences.PreferenceStore
import app.services.AuthService
import app.util2.SchedulerProvider

class OnboardingViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val preferenceStore: PreferenceStore
): OnboardingContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: OnboardingContract.ViewAction) {

        // The order decides the result. An active session wins over the referral flag, so a
        // signed-in user with referrals enabled goes to "home". Only when both are false does it
        // fall back to "auth".
        val next = when {
            authService.isSessionActive() -> "home"
            preferenceStore.isMobileReferralEnabled -> "refer"
            else -> "auth"
        }
        navigate(ViewAction.DisplayScreen(next))
    }
}

/*
 * Keeps the registration form state and reacts to view events. It stores the chosen studio and the
 * submitted form data in state, and on register it records an analytics event and opens the waiver
 * screen. On a studio load it also saves the referral and location ids to preferences. The region
 * code is set once, at construction, from the brand's studio type.
 */
package com.cyvator.logic.auth

import analytics.event.AnalyticsTracker
import analytics.event.RegisterNextTapEvent
import analytics.event.ReferProfileDetailsNextSignWaiverTap
import app.brand.getCountryCode
import app.model2.fromStudioDto
import app.preferences.PreferenceStore
import app.registration.ReferralType
import app.registration.RegistrationEvent
import app.services.ScheduleRepository
import app.util2.SchedulerProvider
import com.cyvator.core.auth.RegisterContract
import com.cyvator.core.mvp.NavigationAction

class RegisterViewModel(
    schedulersProvider: SchedulerProvider,
    private val eventTracker: AnalyticsTracker,
    private val preferenceStore: PreferenceStore,
    private val brandService: ScheduleRepository,
) : RegisterContract.ViewModel(schedulersProvider) {

    init {
        setState(
            state.copy(
                regionCode = getCountryCode(brandService.getStudioType()),
            )
        )
    }

    override fun onViewEvent(event: RegistrationEvent) {
        when (event) {
            is RegistrationEvent.StudioSelected -> {
                // When no form data has been saved yet, formData stays null and the selected
                // studio is not kept.
                val formData = state.formData?.copy(studio = event.studio)
                setState(state.copy(formData = formData))
            }
            is RegistrationEvent.SaveRegistrationFormData -> {
                setState(state.copy(formData = event.formData))
            }
            is RegistrationEvent.RegisterClick -> {
                // Referral mode tracks an event without studio or email; every other mode tracks
                // both.
                if (event.mode == ReferralType.REFERRAL) {
                    eventTracker.track(ReferProfileDetailsNextSignWaiverTap)
                } else {
                    eventTracker.track(
                        RegisterNextTapEvent(
                            fromStudioDto(event.studio),
                            event.email
                        )
                    )
                }
                // Navigation happens after tracking in both modes.
                navigate(NavigationAction.DisplayScreen("sign_waiver"))
            }
            is RegistrationEvent.LoadStudio -> {
                // A null studio leaves state and preferences unchanged. Otherwise the event's form
                // data, not the current state's, receives the studio.
                event.studioDto?.let {
                    setState(
                        state.copy(
                            formData = event.formData.copy(studio = it)
                        )
                    )
                    // Preferences are written only when the studio carries a referral id, which is
                    // stored in integer form.
                    it.referralId?.let { referralId ->
                        preferenceStore.referralId = referralId.toInt().toString()
                        preferenceStore.locationId = it.id
                    }
                }
            }
        }
    }
}

/*
 * Runs the referral phone flow: view events either request a one-time code for a phone number,
 * verify an entered code, or navigate by screen key. Both network calls go through
 * ReferralRepository on the provided schedulers. Each sets isLoading on subscribe and clears it in
 * both callbacks. The screen key chosen often depends on the LoginStep held in state. Each
 * subscription is passed to addDisposable.
 */
package com.cyvator.logic.referral.phone

import analytics.event.AnalyticsTracker
import analytics.event.ReferTryClassNextStepTapEvent
import analytics.event.ReferVerifyCodeNextStepTapEvent
import analytics.event.ReferVerifyPhoneNextStepTapEvent
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.referral.phone.PhoneContract
import app.common.PhoneNumberFormatter
import login.state.LoginEvent
import login.state.LoginStep
import app.referral.toReferralDtos
import app.preferences.PreferenceStore
import app.phoneresult.PhoneResultModel as PhoneResult
import rx.applySchedulers
import app.util2.SchedulerProvider
import app.services.ReferralRepository

class PhoneViewModel(
        schedulersProvider: SchedulerProvider,
        private val preferenceStore: PreferenceStore,
        private val referralService: ReferralRepository,
        private val eventTracker: AnalyticsTracker
) : PhoneContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.Submit -> if (state.phone.isNotEmpty()) {
                requestOtp(state.phone)
            }
            is LoginEvent.Retry -> navigate(NavigationAction.DisplayScreen("skip"))
            is LoginEvent.Back -> when (state.state) {
                LoginStep.LOOKUP -> navigate(NavigationAction.DisplayScreen("back"))
                else -> navigate(NavigationAction.DisplayScreen("confirm"))
            }
            is LoginEvent.TapEnter -> when (state.state) {
                // The typed value is treated as a code in the VERIFY step and as a phone number in
                // every other step.
                LoginStep.VERIFY -> verifyPhone(event.value)
                else -> requestOtp(event.value)
            }
            is LoginEvent.Dismiss -> eventTracker.track(ReferVerifyPhoneNextStepTapEvent)
        }
    }

    private fun requestOtp(phone: String) {
        eventTracker.track(ReferTryClassNextStepTapEvent)

        // Only the request gets the nationally formatted number; the PhoneResult keeps the phone
        // exactly as passed in.
        referralService.requestOtp(PhoneNumberFormatter().formatNational(phone))
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { _ -> state = state.copy(isLoading = true) }
            .subscribe({ response ->
                val result = PhoneResult(phone, response.error)
                when {
                    // On success, a LOOKUP step leads to "success_send" and any other step to
                    // "success_resend". Any failure leads to "error_send" whatever the step, with
                    // response.error in the result.
                    response.success -> navigate(NavigationAction.DisplayScreen(when(state.state) {
                        LoginStep.LOOKUP -> "success_send"
                        else -> "success_resend"
                    }, result))
                    else -> navigate(NavigationAction.DisplayScreen("error_send", result))
                }
                // Loading is cleared in the success callback and in the error callback.
                state = state.copy(isLoading = false)
            }, { _ -> state = state.copy(isLoading = false) }).let(::addDisposable)
    }

    private fun verifyPhone(code: String) {
        eventTracker.track(ReferVerifyCodeNextStepTapEvent)
        // The result pairs the phone from state with the response's error and names. Mobile
        // referrals are converted to DTOs, or left null when the response has none.
        referralService.verifyPhone(code)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { _ -> state = state.copy(isLoading = true) }
            .subscribe({ response ->
                val result = PhoneResult(
                    state.phone,
                    response.error,
                    response.mobileReferrals?.let { toReferralDtos(it) }?.toMutableList(),
                    response.firstName,
                    response.secondName)
                // The returned code is stored before the success check, so it is saved on failed
                // verifications too.
                preferenceStore.otpCode = response.otpCode
                if (response.success) {
                    navigate(NavigationAction.DisplayScreen("success_verify", result))
                } else {
                   navigate(NavigationAction.DisplayScreen("error_verify", result))
                }
                // The error callback below also resets isLoading but does not navigate.
                state = state.copy(isLoading = false)
            }, { _ -> state = state.copy(isLoading = false) }).let(::addDisposable)
    }
}

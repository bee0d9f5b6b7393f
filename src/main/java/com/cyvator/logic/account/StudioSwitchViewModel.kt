/*
 * Decides whether switching to another studio means logging in or signing up, then carries that
 * step out. The Init event queries the locations tied to the session email and stores hasAccount.
 * SignInClick stores the switch data, then either logs in with a saved password or goes to
 * sign-up. Any other event retries the login with the last built request. Both the login and the
 * sign-up paths track the switch before they navigate.
 */
package com.cyvator.logic.account

import analytics.event.AnalyticsTracker
import analytics.event.SwitchStudioEvent
import com.cyvator.api.entities.request.LoginRequest
import com.cyvator.core.account.StudioSwitchContract
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.NavigationAction
import rx.bindToLifecycle
import app.services.AuthService
import app.services.StudioRepository
import app.model2.fromStudioDto
import app.model2.toPackageParams
import app.profile.ui.AccountViewState
import app.profile.ui.StudioSwitchEvent
import app.util2.SchedulerProvider
import logging.errorWithCause

class StudioSwitchViewModel constructor(
    schedulersProvider: SchedulerProvider,
    private val eventTracker: AnalyticsTracker,
    private val authService: AuthService,
    private val studiosService: StudioRepository
) : StudioSwitchContract.ViewModel(schedulersProvider) {

    /**
     * This is assigned only in prepareLogin. A login started from any other event before then will
     * throw on first access.
     */
    private lateinit var loginRequest: LoginRequest

    /**
     * This is set on SignInClick. emitNavigation reads it, so tracking needs that event to have
     * come first.
     */
    private lateinit var data: StudioSwitchDto

    private fun checkIfUserHasAccount(targetStudioId: String) {
        addDisposable(
            studiosService.getLocationsForEmail(authService.requireSession().email!!)
                .doOnSubscribe {
                    state = state.copy(isLoading = true)
                }
                .map { response ->
                    response.locations.any {
                        it.id == targetStudioId
                    }
                }
                .bindToLifecycle(schedulersProvider)
                .subscribe(
                    { hasAccount ->
                        state = state.copy(isLoading = false, hasAccount = hasAccount)
                    },
                    {
                        errorWithCause(TAG, it, "Error checking if user has account for studio $targetStudioId")
                        // On failure hasAccount keeps its previous value, so prepareLogin then
                        // acts on that value.
                        state = state.copy(isLoading = false)
                    }
                )
        )
    }

    private fun loginToStudio() {
        addDisposable(
            authService.login(loginRequest)
                .doOnSubscribe {
                    state = state.copy(isLoading = true, isError = false)
                    // This runs on each subscription, so every retry through the fallback event
                    // tracks the switch again.
                    emitNavigation()
                }
                .bindToLifecycle(schedulersProvider)
                .subscribe(
                    {
                        state = state.copy(isLoading = false)
                        // Loading is cleared only on success. The error path sets isError instead.
                        navigate(NavigationAction.DisplayScreen("previous"))
                    },
                    {
                        errorWithCause(TAG, it, "Error logging to studio ${loginRequest.locationName}")
                        state = state.copy(isLoading = false, isError = true)
                    }
                )
        )
    }

    private fun navigateToSignUp() {
        emitNavigation()
        navigate(NavigationAction.DisplayScreen("sign_up"))
    }

    // Logs in with the saved password when the user already has an account at the studio
    private fun prepareLogin() {
        // The cast assumes the state is an AccountViewState. hasAccount comes from the earlier
        // Init check.
        if ((state as AccountViewState).hasAccount) {
            with(authService.requireSession().email!!) {
                // A null saved password falls through to sign-up, even when the user has an
                // account.
                authService.getSavedPassword(this, data.studio.id)?.let { savedPassword ->
                    loginRequest = LoginRequest(data.studio.id, data.studio.name, this, savedPassword)
                    loginToStudio()
                } ?: run {
                    navigateToSignUp()
                }
            }
        } else {
            navigateToSignUp()
        }
    }

    // Tracks the switch with the package details if present, otherwise with the studio details
    private fun emitNavigation() {
        data.packageDto
            ?.run {
                // The package details replace the studio location. The two are never sent
                // together.
                eventTracker.track(SwitchStudioEvent(data.eventName, packageParams = toPackageParams()))
            } ?: run {
            eventTracker.track(SwitchStudioEvent(data.eventName, location = fromStudioDto(data.studio)))
        }
    }

    override fun onViewEvent(event: StudioSwitchEvent) {
        when (event) {
            is StudioSwitchEvent.Init -> checkIfUserHasAccount(event.targetStudioId)
            is StudioSwitchEvent.SignInClick -> {
                data = event.data
                prepareLogin()
            }
            else -> loginToStudio()
        }
    }

    companion object {
        private const val TAG = "StudioSwitchViewModel"
    }
}

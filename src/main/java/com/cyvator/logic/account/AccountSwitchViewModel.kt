/*
 * Lists the other studios the signed-in email can reach and switches the session to one of them.
 * View events drive every step: retry reloads the list, a sign-in click either logs in with a
 * saved password or opens sign-up, and close either repeats a failed login or reloads the list.
 * The loginRequest field is the state shared between selection and login, so it is set in
 * onStudioSelected before loginToStudio reads it.
 */
package com.cyvator.logic.account

import com.cyvator.api.entities.request.LoginRequest
import com.cyvator.core.account.AccountSwitchContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import rx.applySchedulers
import app.services.AuthService
import app.services.StudioRepository
import studio.toStudioDto
import app.profile.ui.StudioEvent
import app.util2.SchedulerProvider
import logging.errorWithCause

class AccountSwitchViewModel(
    schedulersProvider: SchedulerProvider,
    private val studiosService: StudioRepository,
    private val authService: AuthService,
) : AccountSwitchContract.ViewModel(schedulersProvider) {

    /**
     * Keeps the last login attempt so that a close after an auth failure can resend the same
     * request. Being lateinit, reading it before any studio has been selected throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginRequest: LoginRequest

    private fun fetchStudios() {
        val email = authService.requireSession().email!!
        val activeStudio = authService.requireStudio()

        val disposable = studiosService.getLocationsForEmail(email)
            .doOnSubscribe {
                // Clears an earlier error flag so that a retry shows loading instead of the old
                // error.
                setState(state.copy(isLoading = true, isError = false))
            }
            .map { response ->
                response.locations
                    .filter { it.id != activeStudio.id }
                    .map { it.toStudioDto() }
            }
            .applySchedulers(schedulersProvider)
            .subscribe(
                { list ->
                    setState(
                        state.copy(
                            isLoading = false,
                            studioName = activeStudio.name,
                            userStudios = list
                        )
                    )
                },
                { e ->
                    errorWithCause("AccountSwitchViewModel", e, "Error fetching user studios")
                    setState(state.copy(isLoading = false, isError = true))
                }
            )
        disposable.bindToLifecycle()
    }

    private fun loginToStudio() {
        val disposable = authService.login(loginRequest)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                setState(state.copy(isLoading = true, isAuthError = false))
            }
            .subscribe(
                { _ ->
                    setState(state.copy(isLoading = false))
                    // A successful login returns to the previous screen and does not refresh the
                    // studio list.
                    navigate(NavigationAction.DisplayScreen("previous"))
                },
                { e ->
                    errorWithCause(
                        "AccountSwitchViewModel",
                        e,
                        "Error login to studio ${loginRequest.locationName}"
                    )
                    setState(state.copy(isLoading = false, isAuthError = true))
                }
            )
        disposable.bindToLifecycle()
    }

    private fun onStudioSelected(event: StudioEvent.SignInClick) {
        val selectedStudio = event.studioDto
        val email = authService.requireSession().email!!
        val savePassword = authService.getSavedPassword(email, selectedStudio.id)
        // A password saved for this email and studio lets login go ahead without a prompt. With
        // none saved, the user is sent to sign-up with the chosen studio.
        if (savePassword != null) {
            loginRequest = LoginRequest(selectedStudio.id, selectedStudio.name, email, savePassword)
            loginToStudio()
        } else {
            openSignUp(selectedStudio)
        }
    }

    private fun openSignUp(studio: StudioDto? = null) {
        setState(state.copy(isLoading = false))
        navigate(NavigationAction.DisplayScreen("sign_up", studio))
    }

    override fun onViewEvent(event: StudioEvent) {
        // RefreshClick opens sign-up with no studio. Any event other than the three named ones is
        // cast to SignInClick, and that cast throws ClassCastException for any other type.
        when (event) {
            is StudioEvent.RetryClick -> fetchStudios()
            is StudioEvent.RefreshClick -> openSignUp()
            is StudioEvent.CloseClick -> {
                // isAuthError is set only when loginToStudio fails, so loginRequest is already set
                // when this branch retries it.
                if (state.isAuthError) {
                    loginToStudio()
                } else {
                    fetchStudios()
                }
            }
            else -> onStudioSelected(event as StudioEvent.SignInClick)
        }
    }
}

/*
 * Defines login screen events and the base ViewModel; subclasses pass a scheduler provider to
 * BaseViewModel typed on StudioSelectionState and LoginScreenEvent.
 */
package com.cyvator.core.auth

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.registration.LoginScreenEvent
import app.registration.StudioSelectionState
import com.cyvator.core.studio.StudioDto

interface LoginContract {

    data class ViewState (
        val isLoading: Boolean = false
    )

    sealed class Event {
        /**
         * Carries only the studio, with no email.
         */
        data class ForgotPassword(
            val studio: StudioDto
        ): Event()
        /**
         * navigationParams is nullable, so handlers must accept a login that has none.
         */
        data class Login(
            val email: String,
            val password: String,
            val studio: StudioDto,
            val navigationParams: NavigationParams?
        ) : Event()
    }

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ): BaseViewModel<StudioSelectionState, LoginScreenEvent>(StudioSelectionState(), schedulersProvider)

}

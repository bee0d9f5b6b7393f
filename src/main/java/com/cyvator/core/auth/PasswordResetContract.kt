/*
 * Defines the password-reset request event and the base ViewModel, built on BaseViewModel typed
 * with ErrorState and PasswordResetAction and handed a fresh ErrorState().
 */
package com.cyvator.core.auth

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.registration.ErrorState
import app.registration.PasswordResetAction
import com.cyvator.core.studio.StudioDto

interface PasswordResetContract {

    data class ViewState(
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    )

    sealed class Event {
        data class PasswordResetEvent(val email: String, val location: StudioDto) : Event()
    }

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ): BaseViewModel<ErrorState, PasswordResetAction>(ErrorState(), schedulersProvider)
}

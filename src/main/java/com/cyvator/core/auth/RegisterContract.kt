/*
 * Defines registration events: one stores form data and another registers an email at a studio.
 * Subclasses pass a scheduler provider to BaseViewModel typed on RegistrationViewState and
 * RegistrationEvent.
 */
package com.cyvator.core.auth

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.registration.RegistrationEvent
import app.registration.RegistrationViewState
import com.cyvator.core.studio.StudioDto

interface RegisterContract {
    data class ViewState(
        val formData: RegistrationFormDto? = null
    )

    sealed class Event {
        data class SaveRegistrationFormData(
            val formData: RegistrationFormDto
        ): Event()
        data class RegisterClick(
            val studio: StudioDto,
            val email: String
        ): Event()
    }

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ): BaseViewModel<RegistrationViewState, RegistrationEvent>(RegistrationViewState(), schedulersProvider)
}

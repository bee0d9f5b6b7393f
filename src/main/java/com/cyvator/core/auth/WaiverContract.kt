/*
 * Declares the waiver screen contract: the view actions, the rendered state, and an abstract view
 * model. The view model seeds BaseViewModel with a default ViewState and uses RegistrationEffect
 * as its second type.
 */
package com.cyvator.core.auth

import com.cyvator.core.mvp.BaseViewModel
import app.registration.RegistrationEffect
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.studio.StudioDto

interface WaiverContract {

    sealed class ViewAction {
        data class LoadWaiver(val location: StudioDto) : ViewAction()

        /**
         * navigationParams may be null, so a registration can be sent without navigation data.
         */
        data class Register(
                val registrationFormDto: RegistrationFormDto,
                val navigationParams: NavigationParams?) :
                ViewAction()

        object Dismiss : ViewAction()
    }

    /**
     * With the defaults, the initial state is loading, not registering, with empty waiver text and
     * no error message.
     */
    data class ViewState(
            val isLoading: Boolean = true,
            val isRegistering: Boolean = false,
            val waiverText: String = "",
            val errorMessage: String? = null)

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
            BaseViewModel<ViewState, RegistrationEffect>(ViewState(), schedulersProvider)
}

/*
 * Declares an abstract phone-step view model whose BaseViewModel starts from a default login
 * ViewState and handles LoginEvent.
 */
package com.cyvator.core.referral.phone

import app.util2.SchedulerProvider
import com.cyvator.core.mvp.BaseViewModel
import login.state.LoginEvent
import login.state.ViewState as LoginViewState

interface PhoneContract {

    abstract class ViewModel(schedulersProvider: SchedulerProvider
    ) : BaseViewModel<LoginViewState, LoginEvent>(LoginViewState(), schedulersProvider)
}

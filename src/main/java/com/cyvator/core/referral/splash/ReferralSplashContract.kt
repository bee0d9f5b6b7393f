/*
 * Declares the referral splash view model base, starting BaseViewModel from a default ViewState
 * and handling ViewAction.
 */
package com.cyvator.core.referral.splash

import com.cyvator.core.mvp.BaseViewModel
import ui.state.ViewAction
import ui.state.ViewState
import app.util2.SchedulerProvider

interface ReferralSplashContract {

    abstract class ViewModel(schedulersProvider: SchedulerProvider
    ) : BaseViewModel<ViewState, ViewAction>(ViewState(), schedulersProvider)
}

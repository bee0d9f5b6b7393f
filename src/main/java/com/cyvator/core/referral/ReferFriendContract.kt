/*
 * Declares the refer-a-friend view model base, binding BaseViewModel to Singleton and ReferState.
 */
package com.cyvator.core.referral

import app.refer.ReferState
import app.refer.Singleton
import app.util2.SchedulerProvider
import com.cyvator.core.mvp.BaseViewModel

interface ReferFriendContract {

    abstract class ViewModel(schedulersProvider: SchedulerProvider
    ) : BaseViewModel<Singleton, ReferState>(Singleton, schedulersProvider)
}

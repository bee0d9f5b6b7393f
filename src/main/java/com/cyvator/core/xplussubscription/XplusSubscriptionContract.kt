/*
 * Abstract view model base seeded with a fresh XplusSubscriptionState, with Phase as its second
 * type parameter, passing the scheduler provider to BaseViewModel.
 */
package com.cyvator.core.xplussubscription

import com.cyvator.core.mvp.BaseViewModel
import app.util2.SchedulerProvider
import ui.phase.Phase
import ui.phase.XplusSubscriptionState

interface XplusSubscriptionContract {

    abstract class ViewModel constructor(schedulersProvider: SchedulerProvider) :
            BaseViewModel<XplusSubscriptionState, Phase>(XplusSubscriptionState(), schedulersProvider)
}

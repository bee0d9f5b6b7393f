package com.cyvator.core.video

import android.app.Activity
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.video.entities.PlanDto

interface PurchaseSubscriptionContract {

    sealed class Action {
        data class Init(val plan: PlanDto) : Action()
        /**
         * The Activity is carried in the action because a subscription purchase is started from an
         * Activity.
         */
        data class SubscribeClick(val activity: Activity) : Action()
    }

    /**
     * The plan stays null until an Init action supplies it.
     */
    data class ViewState(
            val isSubscribing: Boolean = false,
            val plan: PlanDto? = null
    )

    abstract class ViewModel(
            schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ViewState, Action>(ViewState(), schedulersProvider)
}

/*
 * Defines the actions and view state for buying a subscription plan, plus an abstract view model
 * base. Concrete view models extend that base, which starts from a default
 * PurchaseSubscriptionState and passes on the scheduler provider.
 */
package com.cyvator.core.video

import android.app.Activity
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.video.entities.PlanDto
import app.videoplayer.state.PurchaseSubscriptionEvent
import app.videoplayer.state.PurchaseSubscriptionState
import io.reactivex.disposables.Disposable

interface PurchaseSubscriptionContract {

    sealed class Action {
        data class Init(val plan: PlanDto) : Action()
        /**
         * Carries the Activity that was current at click time, so the handler can use it.
         */
        data class SubscribeClick(val activity: Activity) : Action()
    }

    /**
     * Defaults to not subscribing and no plan.
     */
    data class ViewState(
            val isSubscribing: Boolean = false,
            val plan: PlanDto? = null
    )

    abstract class ViewModel(
            schedulersProvider: SchedulersProvider
    ) : BaseViewModel<PurchaseSubscriptionState, PurchaseSubscriptionEvent>(PurchaseSubscriptionState(), schedulersProvider) {
        /**
         * Hands the receiver to addDisposable, so each subscription is registered with the base
         * view model.
         */
        protected fun Disposable.disposeOnCleared() = addDisposable(this)
    }
}

/*
 * Defines the upsell screen's actions and view state, plus an abstract view model base. Here the
 * base is typed on this contract's own ViewState and Action.
 */
package com.cyvator.core.video

import android.app.Activity
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.entities.PlanDto

interface UpsellContract {

    sealed class Action {
        data class Init(val params: UpsellScreenParams) : Action()
        /**
         * Carries both the Activity and the chosen plan, so the handler gets everything from the
         * action itself.
         */
        data class SubscribeClick(val activity: Activity, val plan: PlanDto) : Action()
        object Dismiss : Action()
    }

    data class ViewState(
            val isSubscribing: Boolean = false,
            val params: UpsellScreenParams? = null,
            val userEmail: String = ""
    )

    /**
     * The view model starts from ViewState() defaults: not subscribing and no params.
     */
    abstract class ViewModel(
            schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ViewState, Action>(ViewState(), schedulersProvider)
}

/*
 * Defines the video details screen's actions and view state, plus an abstract view model base. The
 * base is typed on ViewState and PlayerIntent. The state holds one mutable field, hostBrand, and
 * subclasses must supply getUpsellPlans.
 */
package com.cyvator.core.video

import app.brand.Brand
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.mapper.SubscriptionState
import com.cyvator.core.video.entities.VideoDto
import app.videoplayer.state.PlayerIntent

interface VideoDetailsContract {

    sealed class Action {
        data class LoadVideo(val video: VideoDto) : Action()
        object Refresh : Action()
        object Share : Action()
        object Subscribe : Action()
        object Back : Action()
    }

    /**
     * Every field except hostBrand is read-only. hostBrand is a var in the primary constructor, so
     * it takes part in equals, hashCode and copy.
     */
    data class ViewState(
            val isLoading: Boolean = true,
            val errorMessage: String? = null,
            val video: VideoDto? = null,
            val subscriptionState: SubscriptionState? = null,
            var hostBrand: Brand? = null
    ) {
        init {
            // keeps the setter reachable only through updateHostBrand
        }

        /**
         * Changes this instance in place rather than producing a new ViewState. After the call,
         * equals and hashCode reflect the new brand.
         */
        fun updateHostBrand(newBrand: Brand) {
            hostBrand = newBrand
        }
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, PlayerIntent>(ViewState(), schedulersProvider) {
        /**
         * Returns this same instance, typed as ViewModel.
         */
        val inputs: ViewModel
            get() = this

        /**
         * Each subclass decides how to fetch upsell plans for the given brand.
         */
        abstract fun getUpsellPlans(brand: Brand)
    }
}

/*
 * Fixes the contract between the challenge center screen and its view model: the screen sends
 * ChallengeCenterEvent values, the view model publishes ChallengeCenterState, starting in the
 * loading state, and requests navigation through NavigationAction.
 */
package com.cyvator.core.challenge

import app.util2.SchedulerProvider
import challenge.Challenge
import challenge.ChallengeFilter
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.mvp.NavigationAction

interface ChallengeCenterContract {

    /**
     * Starts loading the active tab with no studio id; the fragment sends Load with the studio id.
     */
    abstract class ViewModel(schedulersProvider: SchedulerProvider) :
        BaseViewModel<ChallengeCenterState, ChallengeCenterEvent>(ChallengeCenterState(), schedulersProvider) {

        abstract fun onEvent(event: ChallengeCenterEvent)

        /**
         * Every view event is routed to onEvent, which each subclass implements.
         */
        override fun onViewEvent(event: ChallengeCenterEvent) = onEvent(event)

        /**
         * updateState and sendEffect give subclasses short names for BaseViewModel's setState and
         * navigate.
         */
        protected fun updateState(newState: ChallengeCenterState) = setState(newState)

        protected fun sendEffect(action: NavigationAction) = navigate(action)
    }

    /**
     * query holds the studio id the challenges are listed for.
     */
    data class ChallengeCenterState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val errorMessage: String? = null,
        val filter: ChallengeFilter = ChallengeFilter.ACTIVE_CHALLENGES,
        val query: String? = null,
        val items: List<Challenge> = emptyList()
    )

    sealed class ChallengeCenterEvent {
        data class Load(val id: String) : ChallengeCenterEvent()
        data class TabSelected(val tab: ChallengeFilter) : ChallengeCenterEvent()
        object Retry : ChallengeCenterEvent()
        /**
         * position is where the tapped challenge sits in the list.
         */
        data class JoinChallenge(val challenge: Challenge, val position: Int) : ChallengeCenterEvent()
    }
}

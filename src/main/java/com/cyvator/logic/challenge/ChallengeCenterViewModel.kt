/*
 * Loads challenges for a chosen filter and query into the view state, and lets the user join one.
 * onEvent sends every event to fetchChallenges or joinChallenge. Both calls go through
 * RxUtils.applySchedulers, set isLoading when subscribed and are bound to the lifecycle. Errors
 * are logged and shown to the view through a DisplayError effect. Because joinChallenge returns
 * early while isLoading is true, a join cannot start during a fetch or another join.
 */
package com.cyvator.logic.challenge

import analytics.event.AnalyticsTracker
import challenge.Challenge as Challenge2
import com.cyvator.core.challenge.ChallengeCenterContract.ChallengeCenterEvent
import challenge.ChallengeFilter
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.challenge.ChallengeCenterContract
import com.cyvator.core.mvp.NavigationAction as ViewAction
import app.challenge.mapChallenge
import rx.RxUtils
import app.services.StudioRepository
import app.services.UserRepository
import app.util2.SchedulerProvider
import logging.errorWithCause

class ChallengeCenterViewModel(
    schedulersProvider: SchedulerProvider,
    private val studiosService: StudioRepository,
    private val userService: UserRepository,
    private val eventTracker: AnalyticsTracker,
    private val errorHandler: ErrorMessageProvider,
) : ChallengeCenterContract.ViewModel(
    schedulersProvider
) {

    init {
        eventTracker.setScreen("Challenge Center Screen")
    }

    override fun onEvent(event: ChallengeCenterEvent) {

        // Load keeps the current filter and uses the event's id as the query. TabSelected keeps
        // the current query. Retry repeats the last filter and query.
        when (event) {
            is ChallengeCenterEvent.Load -> fetchChallenges(
                state.filter,
                event.id
            )
            is ChallengeCenterEvent.TabSelected -> fetchChallenges(
                event.tab,
                state.query
            )
            is ChallengeCenterEvent.Retry -> fetchChallenges(
                state.filter,
                state.query
            )
            is ChallengeCenterEvent.JoinChallenge -> joinChallenge(event.challenge, event.position)
        }
    }

    private fun fetchChallenges(filter: ChallengeFilter, query: String?) {
        // A null query is sent to the service as an empty string. The state still stores the
        // original query, so it can stay null.
        val queryOrDefault = query.orEmpty()

        // The second argument is false for active challenges and true for completed ones. Because
        // this when is used as an expression, every ChallengeFilter value needs a branch here.
        val tokenSingle = when (filter) {
            ChallengeFilter.ACTIVE_CHALLENGES -> studiosService.getChallenges(queryOrDefault, false)
            ChallengeFilter.COMPLETED -> studiosService.getChallenges(queryOrDefault, true)
        }

        RxUtils.applySchedulers(
            tokenSingle, schedulersProvider
        )
            .doOnSubscribe {
                // Clearing items and recording the filter and query on subscribe means a tab
                // switch shows an empty, loading list until the response arrives.
                updateState(
                    state.copy(
                        isLoading = true,
                        filter = filter,
                        query = query,
                        items = emptyList()
                    )
                )
            }
            .subscribe(
                { response ->

                    val networkChallenges = response.challenges
                        .orEmpty()
                        .filter { challenge ->
                            challenge.challengeType != "user"
                        }

                    // Challenges whose challengeType is "user" are dropped before mapping. For
                    // example, three challenges with one of type "user" give two UI models. A null
                    // challenges list gives an empty one.
                    val uiModels =
                        networkChallenges.map { it.mapChallenge() }
                    // isError is reset on success, but errorMessage is left as it was.
                    updateState(
                        state.copy(
                            isLoading = false,
                            isError = false,
                            items = uiModels
                        )
                    )
                },
                { error ->

                    TAG.errorWithCause(error, "Error obtaining challenges")

                    // The same message is kept in state for the error view and also sent once as
                    // an effect.
                    val erroMessage = errorHandler.getErrorMessage(error)
                    updateState(
                        state.copy(
                            isLoading = false,
                            isError = true,
                            errorMessage = erroMessage,
                        )
                    )
                    sendEffect(
                        ViewAction.DisplayError(
                            erroMessage
                        )
                    )
                }
            )
            .bindToLifecycle()
    }

    /**
     * position is not used for the request. It is only passed along in the success effect.
     */
    private fun joinChallenge(
        challenge: Challenge2,
        position: Int
    ) {
        // Ignore the request while a previous one is still loading

        if (state.isLoading) return
        // A successful join does not fetch the list again.
        RxUtils.applySchedulers(
            userService.joinChallenge(challenge.id), schedulersProvider
        )
            .doOnSubscribe {
                updateState(
                    state.copy(
                        isLoading = true
                    )
                )
            }
            .subscribe(
                {
                    updateState(
                        state.copy(
                            isLoading = false
                        )
                    )
                    // The challenge object from the event is marked as opted in directly, in place
                    // of a reload.
                    challenge.optedIn = true
                    // The success screen key is sent together with the item position.
                    sendEffect(ViewAction.DisplayScreen("join-challenge-success", position))

                },
                {
                    TAG.errorWithCause(it, "Error happened when joining challenge with ID ${challenge.id}")
                    updateState(
                        state.copy(
                            isLoading = false
                        )
                    )
                    // Here getErrorMessage gets a second argument of true, while the fetch error
                    // path uses the one-argument form.
                    sendEffect(ViewAction.DisplayError(errorHandler.getErrorMessage(it, true)))
                }
            )
            .bindToLifecycle()
    }

    companion object {
        /**
         * Used as the receiver for errorWithCause when logging.
         */
        private const val TAG = "ChallengeCenterViewModel"
    }
}

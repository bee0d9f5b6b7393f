/*
 * Shows a list of challenges for one filter tab and turns user actions into view-model events.
 * onViewReady wires the binding and the recycler, then posts Load with the navigation argument id.
 * Tab, retry, join and learn-more actions each post an event or open a link. The view model's
 * state comes back through onViewStateUpdate, which switches between the loading, error, empty and
 * list views and hands the items to the adapter. A "join-challenge-success" navigation action
 * refreshes the joined row and shows a confirmation dialog.
 */
package com.cyvator.challenge

import ae.ChallengeTabListener
import ae.ErrorRetryListener
import model.ChoiceModel
import model.ItemModel
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenges.ui.ChallengeAdapter
import com.myperformanceiq.yogasix.R
import com.cyvator.core.challenge.ChallengeCenterContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.challenge.ChallengeCenterContract.ChallengeCenterEvent
import com.cyvator.core.challenge.ChallengeCenterContract.ChallengeCenterState
import challenge.ChallengeFilter
import challenge.Challenge
import logging.logError
import app.weekpicker.BottomSpacingDecoration
import app.di.ViewModelFactory
import app.ui.binding2.FragmentChallengeCenterBinding
import app.binding.FragmentViewBindingProperty
import app.ui.extensions.tintSubstring

class ChallengeCenterFragment(
    viewModelFactory: ViewModelFactory<ChallengeCenterContract.ViewModel>
) : MvpFragment<ChallengeCenterState, ChallengeCenterEvent>()
    ,ItemModel
    ,ChoiceModel
{
    override val binding: FragmentChallengeCenterBinding by FragmentViewBindingProperty(R.layout.fragment_challenge_center)
    private val args by navArgs<ChallengeCenterArgs>()
    private val viewModelDelegate = viewModels<ChallengeCenterContract.ViewModel> { viewModelFactory }
    override val viewModel get() = viewModelDelegate.value
    override val screenName = "ChallengeCenterFragment"
    // The adapter is lazy because requireContext only works once the fragment is attached, so it
    // is first built when onViewReady assigns it to the recycler.
    private val challengesAdapterDelegate = lazy {
        ChallengeAdapter(
            requireContext(),
            ::onJoinChallengeClick,
            ::onLearnMoreClick
        )
    }

    private val challengesAdapter get() = challengesAdapterDelegate.value

    // The list position travels with the event so that the later success navigation action can
    // refresh just that row.
    private fun onJoinChallengeClick(challenge: Challenge, positionInList: Int){
        postEvent(ChallengeCenterEvent.JoinChallenge(challenge,positionInList))
    }

    private fun onLearnMoreClick(challenge: Challenge){
        // Challenges of type "brand" open learnMoreUrl and all others open termsUrl; a null URL
        // becomes an empty Uri.
        val url = if (challenge.challengeType == "brand")challenge.learnMoreUrl else challenge.termsUrl
        // startActivity can throw when no activity handles the Uri, so the failure is logged
        // instead of crashing the screen.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, url.orEmpty().toUri()))
        }.onFailure {
            logError(screenName, it, "Error happened trying to learn more about a challenge. Url is $url")
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when(action){
            is NavigationAction.DisplayScreen ->{
                // Any other screen name is ignored here and is not passed on to super.
                when(action.screenName){
                    "join-challenge-success" -> {
                        // data carries the adapter position of the joined challenge
                        challengesAdapter.notifyItemChanged(action.data as Int)
                        showJoinSuccessAlert()
                    }
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun showJoinSuccessAlert(){
        // newInstance shows the dialog itself, so the returned instance is not kept.
        HomeChallengeDialog.newInstance(
            title = getString(R.string.challenge_join_success_alert_title),
            message = getString(R.string.challenge_join_success_alert_text),
            buttonText = getString(R.string.challenge_join_success_alert_cta),
            fragmentManager = parentFragmentManager
        )
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.apply {
            itemModel = this@ChallengeCenterFragment
            // The header starts on the active tab, which matches the empty-state link that also
            // switches to the active tab.
            headerModel = ChallengeFilter.ACTIVE_CHALLENGES
            footerModel = this@ChallengeCenterFragment
            challengesRecycler.layoutManager = LinearLayoutManager(requireContext())
            challengesRecycler.addItemDecoration(
                BottomSpacingDecoration(resources.getDimensionPixelSize(R.dimen.space_mlarge)))
            challengesRecycler.adapter = challengesAdapter
            btnAction.setOnClickListener { findNavController().navigateUp() }
        }
        // Load is posted last, so the adapter and recycler already exist when the first state
        // arrives.
        postEvent(ChallengeCenterEvent.Load(args.id))
    }


    override fun onTabSelected(tab: ChallengeFilter) {
        postEvent(ChallengeCenterEvent.TabSelected(tab))
    }

    override fun onRetry() = postEvent(ChallengeCenterEvent.Retry)

    override fun onViewStateUpdate(state: ChallengeCenterState) {
        super.onViewStateUpdate(state)
        with(binding) {
            // In the error state the recycler is hidden, but the loading group follows isLoading
            // on its own, so both can show at once.
            errorContainer.root.isVisible = state.isError
            loadingProgressGroup.isVisible = state.isLoading
            challengesRecycler.isVisible = !state.isError
            // The empty message appears only when nothing is loading, there is no error and the
            // list is empty; for example, an empty COMPLETED list shows the completed text with a
            // tappable "active challenges" span.
            if (!state.isLoading && !state.isError && state.items.isEmpty()){
                contentGroup.isVisible = true
                when(state.filter){
                    ChallengeFilter.ACTIVE_CHALLENGES -> {
                        titleText.text = getString(R.string.no_active_challenges_found_title)
                        emptyStateDescription.text = getString(R.string.no_active_challenges_found_body)
                        // The listener is cleared so that a listener set earlier on the completed
                        // tab does not keep switching tabs.
                        emptyStateDescription.setOnClickListener(null)
                    }
                    else -> {
                        titleText.text = getString(R.string.no_completed_challenges_found_title)
                        emptyStateDescription.text = getString(R.string.no_completed_challenges_found_body)
                        emptyStateDescription.tintSubstring(getString(R.string.active_challenges), isBold = true)
                        emptyStateDescription.setOnClickListener {
                            // The header is set first so the tab UI shows the active tab before
                            // the event reloads the list.
                            headerModel = ChallengeFilter.ACTIVE_CHALLENGES
                            onTabSelected(ChallengeFilter.ACTIVE_CHALLENGES)
                        }
                    }
                }
            }else{
                contentGroup.isVisible = false
            }
            // The error container is filled in and made visible only when a message is present.
            state.errorMessage?.let {
                errorContainer.apply {
                    active = state.isError
                    label = getString(R.string.error)
                    hint = state.errorMessage
                    isVisible = true
                    image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_cal_error)
                    subtitle = getString(R.string.retry)
                }
            }
            // Items are pushed on every state update, with the flag true only for the COMPLETED
            // filter.
            challengesAdapter.setChallenges(state.items,state.filter == ChallengeFilter.COMPLETED)
        }
    }
}
